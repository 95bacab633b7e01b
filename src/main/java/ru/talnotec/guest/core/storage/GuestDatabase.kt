/*
 * Declares the Room database: the entity classes it stores, the DAO accessors Room implements, the
 * shared Converters and schema version 15. The migrations array holds one step for each version
 * from 1 to 15. Room runs the steps between an installed version and 15 in order, so each step
 * must leave its tables matching what the next step and the entity classes expect. Most steps add
 * columns with defaults so that existing rows survive, while several drop and recreate a table,
 * which discards its cached rows.
 */
package ru.talnotec.guest.core.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.talnotec.guest.core.model.talnotec.dao.AddressDao
import ru.talnotec.guest.core.model.talnotec.dao.BrandInfoDao
import ru.talnotec.guest.core.model.talnotec.dao.CalculatedOrderDao
import ru.talnotec.guest.core.model.talnotec.dao.ClientDao
import ru.talnotec.guest.core.model.talnotec.dao.FavoritesDao
import ru.talnotec.guest.core.model.talnotec.dao.InAppMessageDao
import ru.talnotec.guest.core.model.talnotec.dao.ItemSpecificityDao
import ru.talnotec.guest.core.model.talnotec.dao.MenuDao
import ru.talnotec.guest.core.model.talnotec.dao.MenuTypeDao
import ru.talnotec.guest.core.model.talnotec.dao.NewsDao
import ru.talnotec.guest.core.model.talnotec.dao.OrderDao
import ru.talnotec.guest.core.model.talnotec.dao.OrderItemDao
import ru.talnotec.guest.core.model.talnotec.dao.ProductTagDao
import ru.talnotec.guest.core.model.talnotec.dao.RecommendationDao
import ru.talnotec.guest.core.model.talnotec.dao.RequestTypeDao
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantDao
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantInfoDao
import ru.talnotec.guest.core.model.talnotec.dao.SocialNetworkDao
import ru.talnotec.guest.core.model.talnotec.dao.SpecificityDao
import ru.talnotec.guest.core.model.talnotec.dao.StopListDao
import ru.talnotec.guest.core.model.talnotec.dao.SupportLangDao
import ru.talnotec.guest.core.model.talnotec.dao.TableDao
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.Favorite
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity
import ru.talnotec.guest.core.model.talnotec.entity.MenuReview
import ru.talnotec.guest.core.model.talnotec.entity.MenuType
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderItem
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.core.model.talnotec.entity.Recommendation
import ru.talnotec.guest.core.model.talnotec.entity.RequestType
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.core.model.talnotec.entity.Specificity
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.model.talnotec.entity.SupportLang
import ru.talnotec.guest.core.model.talnotec.entity.Table

/**
 * The version must equal the end version of the last migration step; exportSchema = false means
 * Room writes no schema JSON at build time.
 */
@Database(
        entities = [
            BrandInfo::class,
            Client::class,
            Address::class,
            Favorite::class,
            ItemSpecificity::class,
            MenuReview::class,
            MenuType::class,
            News::class,
            Order::class,
            OrderItem::class,
            Product::class,
            ProductTag::class,
            Recommendation::class,
            RequestType::class,
            Restaurant::class,
            RestaurantInfo::class,
            Specificity::class,
            StopList::class,
            SupportLang::class,
            InAppMessage::class,
            Table::class,
            SocialNetwork::class,
            CalculatedOrder::class
        ],
        exportSchema = false,
        version = 15
)
/**
 * These converters apply to every entity and DAO of this database, so enum, BigDecimal and list
 * columns are stored as integers and text.
 */
@TypeConverters(Converters::class)
abstract class GuestDatabase : RoomDatabase() {

    /**
     * Room generates the implementations of these abstract DAO accessors.
     */
    abstract fun brandInfoDao(): BrandInfoDao

    abstract fun menuDao(): MenuDao

    abstract fun menuTypeDao(): MenuTypeDao

    abstract fun newsDao(): NewsDao

    abstract fun productTagDao(): ProductTagDao

    abstract fun recommendationDao(): RecommendationDao

    abstract fun restaurantDao(): RestaurantDao

    abstract fun restaurantInfoDao(): RestaurantInfoDao

    abstract fun clientDao(): ClientDao

    abstract fun addressDao(): AddressDao

    abstract fun favoritesDao(): FavoritesDao

    abstract fun socialNetworkDao(): SocialNetworkDao

    abstract fun calculatedOrderDao(): CalculatedOrderDao

    abstract fun requestTypeDao(): RequestTypeDao

    abstract fun supportLangDao(): SupportLangDao

    abstract fun stopListDao(): StopListDao

    abstract fun specificityDao(): SpecificityDao

    abstract fun itemSpecificityDao(): ItemSpecificityDao

    abstract fun orderDao(): OrderDao

    abstract fun orderItemDao(): OrderItemDao

    abstract fun inAppMessageDao(): InAppMessageDao

    abstract fun tableDao(): TableDao

}

/**
 * Steps are keyed by start and end version, so an install at version 12 runs 12→13, 13→14 and
 * 14→15, one after another.
 */
val migrations = arrayOf(
    object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default to add a NOT NULL column, so existing order items get an
            // empty comment.
            database.execSQL("ALTER TABLE orderItems ADD COLUMN comment TEXT NOT NULL DEFAULT ''")
        }
    },

    object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // trimMargin strips the "|" margin; each execSQL call runs a single statement, so each
            // column gets its own call.
            database.execSQL(
                """ALTER TABLE restaurants
                    | ADD COLUMN deliveryBeginTime INTEGER NOT NULL DEFAULT 0;""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE restaurants
                    | ADD COLUMN deliveryEndTime INTEGER NOT NULL DEFAULT 0""".trimMargin()
            )
        }
    },

    object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // DROP TABLE without IF EXISTS expects restaurantInfos to exist at version 3, and
            // every cached restaurant info row is lost here.
            database.execSQL(
                "DROP TABLE restaurantInfos"
            )
            // The new key is the pair (restaurantKey, host), so the same restaurant key may appear
            // once per host. With no "|" margins, trimMargin leaves the indentation, which SQLite
            // ignores.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS restaurantInfos
                    (`restaurantKey` INTEGER NOT NULL DEFAULT 0,
                    `name` TEXT NOT NULL,
                    `latitude` TEXT NOT NULL,
                    `longitude` TEXT NOT NULL,
                    `image` TEXT NOT NULL,
                    `address` TEXT NOT NULL,
                    `phone` TEXT NOT NULL,
                    `host` TEXT NOT NULL,
                    `socketHost` TEXT NOT NULL,
                    `socketPort` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY (restaurantKey, host))
                """.trimMargin()
            )
        }
    },

    object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The four ALTERs give old rows 0 or '' for the new columns; the '' default for
            // newsIds is the text that the Converters list parsers read as an empty list.
            database.execSQL(
                """ALTER TABLE restaurantInfos
                    | ADD COLUMN id INTEGER NOT NULL DEFAULT 0;""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE restaurantInfos
                    | ADD COLUMN brandId INTEGER NOT NULL DEFAULT 0;""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE restaurantInfos
                    | ADD COLUMN newsIds TEXT NOT NULL DEFAULT '';""".trimMargin()
            )
            database.execSQL(
                """ALTER TABLE restaurantInfos
                    | ADD COLUMN bonuses INTEGER NOT NULL DEFAULT 0;""".trimMargin()
            )

            // brandInfos is new and empty, so its columns need no defaults.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS brandInfos
                    | (`id` INTEGER NOT NULL,
                    | `name` TEXT NOT NULL,
                    | `image` TEXT NOT NULL,
                    | `restCount` INTEGER NOT NULL,
                    | PRIMARY KEY(`id`))""".trimMargin()
            )
        }
    },

    object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // news is recreated with the composite key (newsId, restKey); existing news rows are
            // discarded, and isActive defaults to 1.
            database.execSQL(
                "DROP TABLE news"
            )
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS news
                    (`newsId` INTEGER NOT NULL DEFAULT 0,
                    `restKey` INTEGER NOT NULL DEFAULT 0,
                    `title` TEXT NOT NULL,
                    `description` TEXT NOT NULL,
                    `url` TEXT NOT NULL,
                    `imageUrl` TEXT NOT NULL,
                    `previewUrl` TEXT NOT NULL,
                    `date` INTEGER NOT NULL DEFAULT 0,
                    `isActive` INTEGER NOT NULL DEFAULT 1,
                    `videoUrl` TEXT NOT NULL,
                    `shown` INTEGER NOT NULL DEFAULT 0,
                    PRIMARY KEY (`newsId`, `restKey`))
                """.trimMargin()
            )
        }
    },

    object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing restaurant infos get clientId 0.
            database.execSQL(
                "ALTER TABLE restaurantInfos ADD COLUMN clientId INTEGER NOT NULL DEFAULT 0"
            )
        }
    },

    object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Dropping orders discards every locally stored order before the table is rebuilt with
            // the new columns.
            database.execSQL(
                "DROP TABLE orders"
            )
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS orders
                    | (`id` TEXT NOT NULL,
                    | `code` TEXT NOT NULL,
                    | `visualCode` TEXT NOT NULL,
                    | `status` INTEGER NOT NULL DEFAULT 0,
                    | `comment` TEXT NOT NULL,
                    | `date` INTEGER NOT NULL DEFAULT 0,
                    | `restaurantKey` TEXT NOT NULL,
                    | `deliveryStatus` INTEGER NOT NULL DEFAULT 0,
                    | PRIMARY KEY (`id`))
                """.trimMargin()
            )
            // Index names follow Room's index_<table>_<column> pattern, which Room checks against
            // the entity's declared indices.
            database.execSQL(
                """CREATE  INDEX `index_orders_status` ON `orders` (`status`)"""
            )
            database.execSQL(
                """CREATE  INDEX `index_orders_deliveryStatus` ON `orders` (`deliveryStatus`)"""
            )
        }
    },

    object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The tags table is new, keyed by id, and isActive defaults to 1.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS tags
                    | (`id` INTEGER NOT NULL DEFAULT 0,
                    | `name` TEXT NOT NULL,
                    | `isActive` INTEGER NOT NULL DEFAULT 1,
                    | `icon` TEXT NOT NULL,
                    | PRIMARY KEY (`id`))
                """.trimMargin()
            )
        }
    },

    object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing order items get an empty reason.
            database.execSQL("ALTER TABLE orderItems ADD COLUMN reason TEXT NOT NULL DEFAULT ''")
        }
    },

    object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Prices are TEXT with default '0', which stringToBigDecimal reads as a BigDecimal
            // zero for old rows.
            database.execSQL("ALTER TABLE specificities ADD COLUMN price TEXT NOT NULL DEFAULT '0'")
            database.execSQL("ALTER TABLE itemSpecificities ADD COLUMN price TEXT NOT NULL DEFAULT '0'")
        }
    },

    object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // addresses references clients with ON DELETE CASCADE, so deleting a client row
            // removes its addresses when SQLite foreign key enforcement is on. Street is NOT NULL
            // at this version and becomes nullable in the 14→15 step.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `addresses`
                    | (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    | `clientId` INTEGER NOT NULL,
                    | `city` TEXT,
                    | `street` TEXT NOT NULL,
                    | `house` TEXT,
                    | `entrance` TEXT,
                    | `floor` TEXT,
                    | `flat` TEXT,
                    | FOREIGN KEY(`clientId`) REFERENCES `clients`(`id`)
                    | ON UPDATE NO ACTION ON DELETE CASCADE )
                """.trimMargin()
            )
            // Indexes the foreign key column for lookups of a client's addresses.
            database.execSQL(
                """CREATE  INDEX `index_addresses_clientId` ON `addresses` (`clientId`)"""
            )

            // Existing orders get isPrepaid 0.
            database.execSQL("ALTER TABLE orders ADD COLUMN `isPrepaid` INTEGER NOT NULL DEFAULT 0")
        }
    },

    object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing specificities get saleTarget 3, which saleTargetFromInt turns back into a
            // value through SaleTarget.fromInt.
            database.execSQL("ALTER TABLE specificities ADD COLUMN `saleTarget` INTEGER NOT NULL DEFAULT 3")
        }
    },

    object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // groupId is the only nullable column; the table starts empty, so no defaults are
            // needed.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS restaurantTables (
                | `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                | `code` TEXT NOT NULL, `uniqueCode` TEXT NOT NULL,
                | `name` TEXT NOT NULL, `isGroup` INTEGER NOT NULL,
                | `groupId` INTEGER,
                | `isActive` INTEGER NOT NULL)""".trimMargin()
            )

            // Existing orders get uniqueTableId 0.
            database.execSQL("ALTER TABLE orders ADD COLUMN uniqueTableId INTEGER NOT NULL DEFAULT 0")
        }
    },

    object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The composite key (restaurantKey, type) allows one row per network type for each
            // restaurant.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS socialNetwork (
                | `restaurantKey` INTEGER NOT NULL DEFAULT 0,
                | `url` TEXT NOT NULL,
                | `icon` TEXT NOT NULL,
                | `type` TEXT NOT NULL,
                | PRIMARY KEY (`restaurantKey`, `type`) )""".trimMargin()
            )

            // Existing orders get draftVersion 0.
            database.execSQL("ALTER TABLE orders ADD COLUMN `draftVersion` INTEGER NOT NULL DEFAULT 0")

            // One calculated order per orderId; sum is TEXT so the BigDecimal converters can read
            // and write it.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS calculatedOrders (
                | `orderId` TEXT NOT NULL,
                | `draftVersion` INTEGER NOT NULL,
                | `sum` TEXT NOT NULL,
                | PRIMARY KEY(`orderId`))""".trimMargin()
            )

            // Existing menu rows get an empty rating.
            database.execSQL("ALTER TABLE menu ADD COLUMN `rating` TEXT NOT NULL DEFAULT ''")

            // SQLite's ALTER TABLE cannot drop a NOT NULL constraint, so addresses is rebuilt by
            // copy and swap. The temporary table matches addresses except that street is nullable.
            database.execSQL(
                """CREATE TABLE IF NOT EXISTS `addresses_tmp`
                    | (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                    | `clientId` INTEGER NOT NULL,
                    | `city` TEXT,
                    | `street` TEXT,
                    | `house` TEXT,
                    | `entrance` TEXT,
                    | `floor` TEXT,
                    | `flat` TEXT,
                    | FOREIGN KEY(`clientId`) REFERENCES `clients`(`id`)
                    | ON UPDATE NO ACTION ON DELETE CASCADE )
                """.trimMargin()
            )

            // SELECT * copies columns by position; this works because both tables declare id,
            // clientId, city, street, house, entrance, floor and flat in the same order, and the
            // copied ids keep their values.
            database.execSQL("INSERT INTO `addresses_tmp` SELECT * FROM `addresses`")

            // Dropping the old table also drops index_addresses_clientId, which frees that name
            // for the recreation below.
            database.execSQL("DROP TABLE `addresses`")

            // After the rename, the table has the name the Address entity and the foreign key
            // setup expect.
            database.execSQL("ALTER TABLE `addresses_tmp` RENAME TO `addresses`")

            // Restores the index the drop removed. It could not be created earlier, because the
            // old table still held that index name.
            database.execSQL("CREATE INDEX `index_addresses_clientId` ON `addresses` (`clientId`)")

        }
    }
)
