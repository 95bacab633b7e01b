/*
 * Exercises GuestDatabase's DAO queries on an in-memory Room database. It also tests the migration
 * path by rewriting a real database file back to the version 14 schema and reopening it with the
 * app's migrations.
 */
package ru.talnotec.guest.core.storage

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.OrderItemStatus
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GuestDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, GuestDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun stopListReturnsOnlyActiveEntriesOfTheAskedProducts() {
        // Product 1 is active with rest 2, product 2 is inactive and product 3 is active. Asking
        // for 1 and 2 must leave only product 1, since 2 is inactive and 3 was not asked for.
        db.stopListDao().insertStopList(listOf(StopList(1, BigDecimal("2"), true), StopList(2, BigDecimal.ZERO, false), StopList(3, BigDecimal.ONE, true)))
        val rests = db.stopListDao().getStopList(1, 2).blockingFirst()
        assertEquals(listOf(1L to BigDecimal("2")), rests.map { it.productId to it.rest })
    }

    @Test
    fun orderItemsAreFilteredByOrderAndStatus() {
        db.orderItemDao().insert(listOf(
            OrderItem("a", orderId = "o1", status = OrderItemStatus.VIRTUAL),
            OrderItem("b", orderId = "o1", status = OrderItemStatus.POSTED),
            OrderItem("c", orderId = "o2", status = OrderItemStatus.VIRTUAL)))
        // Only "a" is both in order o1 and VIRTUAL. "b" fails on status and "c" fails on order.
        val items = db.orderItemDao().getOrderItemsByOrderIds(arrayOf("o1"), arrayOf(OrderItemStatus.VIRTUAL)).blockingFirst()
        assertEquals(listOf("a"), items.map { it.id })
    }

    @Test
    fun favoriteIsAddedPerRestaurantAndRemoved() {
        // Inserted with a null id; the returned row id is reused in the replace call below.
        val id = db.favoritesDao().insertFavorite(Favorite(null, 7, 100))
        assertEquals(1, db.favoritesDao().observeByProductAndClient(7, 100).blockingFirst().size)
        // Same first argument 7 but 200 instead of 100 finds nothing, so the lookup matches both
        // values.
        assertEquals(0, db.favoritesDao().observeByProductAndClient(7, 200).blockingFirst().size)
        // Called with the stored id, it reports one affected row, and the next line expects no
        // favorites left.
        assertEquals(1, db.favoritesDao().replaceFavorite(Favorite(id, 7, 100)))
        assertEquals(0, db.favoritesDao().observeAll().blockingFirst().size)
    }

    @Test
    fun addressesBelongToTheirClientAndGoWithIt() {
        db.clientDao().upsert(Client(id = 5, name = "Guest"))
        db.addressDao().insert(Address(0, 5, street = "Main"))
        assertEquals(listOf("Main"), db.addressDao().observeAddresses(5).blockingFirst().map { it.street })
        // Removes every client except 6, so client 5 goes, and the test expects its addresses to
        // go with it.
        db.clientDao().deleteAllExcept(6)
        assertEquals(0, db.addressDao().getAddresses(5).size)
    }

    @Test
    fun version14FileMigratesTo15AndKeepsAddresses() {
        // A fresh file for each run: any earlier copy is deleted first.
        val file = context.getDatabasePath("migration-test.db").apply { parentFile?.mkdirs(); delete() }
        // Opening the writable database creates the file at the current schema, which the
        // statements below take back to version 14.
        Room.databaseBuilder(context, GuestDatabase::class.java, file.path).build().apply { openHelper.writableDatabase; close() }
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            // back to the version 14 schema: the tables and columns migration 14 -> 15 adds, and a NOT NULL street
            listOf("DROP TABLE socialNetwork", "DROP TABLE calculatedOrders", "ALTER TABLE orders DROP COLUMN draftVersion",
                "ALTER TABLE menu DROP COLUMN rating", "DROP TABLE addresses",
                "CREATE TABLE addresses (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` INTEGER NOT NULL, `city` TEXT, `street` TEXT NOT NULL, `house` TEXT, `entrance` TEXT, `floor` TEXT, `flat` TEXT, FOREIGN KEY(`clientId`) REFERENCES `clients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX `index_addresses_clientId` ON `addresses` (`clientId`)",
                "INSERT INTO clients (id, email, name, discount, bonuses, bonusSum, accountSum, creditDepth, phone) VALUES (5, '', '', '', '', '0', '0', '0', '')",
                "INSERT INTO addresses (clientId, street) VALUES (5, 'Main')").forEach { execSQL(it) }
            // Sets SQLite's user_version, so the next Room open sees version 14 and runs the
            // migrations from there.
            version = 14
            close()
        }
        val migrated = Room.databaseBuilder(context, GuestDatabase::class.java, file.path).addMigrations(*migrations).allowMainThreadQueries().build()
        // The address row written under the old schema must survive the migration.
        assertEquals(listOf("Main"), migrated.addressDao().getAddresses(5).map { it.street })
        migrated.close()
    }
}
