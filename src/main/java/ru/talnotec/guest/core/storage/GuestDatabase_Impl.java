/*
 * Provides the app's Room database: it creates the SQLite schema, checks it after migrations,
 * empties every table on demand, and hands out one lazily built DAO object per data-access
 * interface. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates
 * the tables and records the identity hash; the helper it returns is the connection source that
 * clearAllTables reaches through getOpenHelper. The invalidation tracker is built over the same
 * table names, so writes through any DAO can notify observers of those tables. DAO getters share
 * this instance as their lock and publish each DAO through a volatile field, so every caller gets
 * the same DAO object for the life of the database.
 */
package ru.talnotec.guest.core.storage;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import ru.talnotec.guest.core.model.talnotec.dao.AddressDao;
import ru.talnotec.guest.core.model.talnotec.dao.AddressDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.BrandInfoDao;
import ru.talnotec.guest.core.model.talnotec.dao.BrandInfoDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.CalculatedOrderDao;
import ru.talnotec.guest.core.model.talnotec.dao.CalculatedOrderDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.ClientDao;
import ru.talnotec.guest.core.model.talnotec.dao.ClientDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.FavoritesDao;
import ru.talnotec.guest.core.model.talnotec.dao.FavoritesDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.InAppMessageDao;
import ru.talnotec.guest.core.model.talnotec.dao.InAppMessageDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.ItemSpecificityDao;
import ru.talnotec.guest.core.model.talnotec.dao.ItemSpecificityDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.MenuDao;
import ru.talnotec.guest.core.model.talnotec.dao.MenuDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.MenuTypeDao;
import ru.talnotec.guest.core.model.talnotec.dao.MenuTypeDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.NewsDao;
import ru.talnotec.guest.core.model.talnotec.dao.NewsDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.OrderDao;
import ru.talnotec.guest.core.model.talnotec.dao.OrderDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.OrderItemDao;
import ru.talnotec.guest.core.model.talnotec.dao.OrderItemDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.ProductTagDao;
import ru.talnotec.guest.core.model.talnotec.dao.ProductTagDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.RecommendationDao;
import ru.talnotec.guest.core.model.talnotec.dao.RecommendationDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.RequestTypeDao;
import ru.talnotec.guest.core.model.talnotec.dao.RequestTypeDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantDao;
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantInfoDao;
import ru.talnotec.guest.core.model.talnotec.dao.RestaurantInfoDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.SocialNetworkDao;
import ru.talnotec.guest.core.model.talnotec.dao.SocialNetworkDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.SpecificityDao;
import ru.talnotec.guest.core.model.talnotec.dao.SpecificityDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.StopListDao;
import ru.talnotec.guest.core.model.talnotec.dao.StopListDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.SupportLangDao;
import ru.talnotec.guest.core.model.talnotec.dao.SupportLangDao_Impl;
import ru.talnotec.guest.core.model.talnotec.dao.TableDao;
import ru.talnotec.guest.core.model.talnotec.dao.TableDao_Impl;

/**
 * Implements the DAO getters and schema hooks declared abstract by GuestDatabase; every DAO built
 * here receives this database instance as its constructor argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestDatabase_Impl extends GuestDatabase {
  // Each DAO field starts null and is filled at most once by its getter; volatile makes a DAO
  // built under the lock on one thread visible, fully constructed, to threads that read the field
  // on the unlocked fast path.
  private volatile BrandInfoDao _brandInfoDao;

  // Read without locking by addressDao; written only inside the synchronized block there.
  private volatile AddressDao _addressDao;

  private volatile ClientDao _clientDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile InAppMessageDao _inAppMessageDao;

  private volatile ItemSpecificityDao _itemSpecificityDao;

  private volatile MenuDao _menuDao;

  private volatile MenuTypeDao _menuTypeDao;

  private volatile NewsDao _newsDao;

  // Cached OrderDao_Impl; like the other fields, it is never reset, so the same object serves
  // every later call to orderDao.
  private volatile OrderDao _orderDao;

  private volatile OrderItemDao _orderItemDao;

  private volatile ProductTagDao _productTagDao;

  private volatile RecommendationDao _recommendationDao;

  private volatile RequestTypeDao _requestTypeDao;

  private volatile RestaurantDao _restaurantDao;

  private volatile RestaurantInfoDao _restaurantInfoDao;

  private volatile SocialNetworkDao _socialNetworkDao;

  private volatile SpecificityDao _specificityDao;

  private volatile StopListDao _stopListDao;

  private volatile SupportLangDao _supportLangDao;

  private volatile TableDao _tableDao;

  // Cached CalculatedOrderDao_Impl, following the same null-until-first-use rule as the fields
  // above.
  private volatile CalculatedOrderDao _calculatedOrderDao;

  // Deletes every row from every table in one transaction, then compacts the file. Foreign key
  // handling differs by API level so that the deletes do not fail partway through on constraint
  // checks, and cleanup in the finally block runs even if a DELETE throws.
  @Override
  public void clearAllTables() {
    // Clearing the tables and running VACUUM is blocking disk work; the base class check throws on
    // the main thread unless the database builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // LOLLIPOP is API level 21; at 21 and above constraint checks are deferred inside the
    // transaction, below it enforcement is turned off around the whole transaction instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // SQLite ignores a change to foreign_keys while a transaction is open, so on older devices
      // the switch must happen before beginTransaction, not after.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      // defer_foreign_keys postpones constraint checks until commit and switches itself off when
      // the transaction ends, so no matching reset is needed in the finally block.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Tables are emptied in the order they are created. Deleting clients while foreign keys are
      // on cascades to addresses; with enforcement off on old devices no cascade fires, so the
      // explicit DELETE on addresses below is what empties it there.
      _db.execSQL("DELETE FROM `brandInfos`");
      _db.execSQL("DELETE FROM `clients`");
      // On newer devices this usually finds addresses already removed by the clients cascade; it
      // still runs so no row survives whichever path applied.
      _db.execSQL("DELETE FROM `addresses`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `itemSpecificities`");
      _db.execSQL("DELETE FROM `menuReviews`");
      _db.execSQL("DELETE FROM `menuTypes`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `orderItems`");
      // The menu table holds rows of the Product entity, as the validation message for this table
      // names it.
      _db.execSQL("DELETE FROM `menu`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `recommendations`");
      _db.execSQL("DELETE FROM `requestTypes`");
      _db.execSQL("DELETE FROM `restaurants`");
      _db.execSQL("DELETE FROM `restaurantInfos`");
      _db.execSQL("DELETE FROM `specificities`");
      _db.execSQL("DELETE FROM `stopList`");
      _db.execSQL("DELETE FROM `supportLangs`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `restaurantTables`");
      _db.execSQL("DELETE FROM `socialNetwork`");
      _db.execSQL("DELETE FROM `calculatedOrders`");
      // Reached only after all DELETEs succeed; if any throws, this is skipped and endTransaction
      // rolls every delete back, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction first because the cleanup below cannot run inside one; this runs on
      // both the success and the failure path.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the WAL contents back into the main database file before VACUUM
      // rebuilds it; the returned cursor is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so when the caller wrapped this call in its own
      // transaction the rows are still gone but the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that maps writes on these tables to observer notifications; each name must
  // match a CREATE TABLE name exactly, and a table left out of this list would change without
  // notifying anyone.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "brandInfos","clients","addresses","favorites","itemSpecificities","menuReviews","menuTypes","news","orders","orderItems","menu","tags","recommendations","requestTypes","restaurants","restaurantInfos","specificities","stopList","supportLangs","messages","restaurantTables","socialNetwork","calculatedOrders");
  }

  // Builds the open helper Room uses for every connection. The RoomOpenHelper callback decides, on
  // first open, whether to create the schema, run migrations followed by validation, or open as
  // is, and checks the stored identity hash against the two hashes passed at the end.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 15 is the schema version the callback reports; a file at a lower version goes through the
    // configured migrations and then validateMigration before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Builds the whole current schema in one pass, on a fresh file or after dropAllTables during
      // a destructive migration. The CREATE INDEX statements lack IF NOT EXISTS, so this expects
      // those indices to be absent, which holds because dropping a table also drops its indices.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // brandInfos uses a plain INTEGER key with no AUTOINCREMENT, so callers supply each id;
        // inserting an existing id collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brandInfos` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `restCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In clients only birthday may be NULL; every TEXT column, including the money-like ones
        // such as discount and bonusSum, must hold a value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clients` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `discount` TEXT NOT NULL, `bonuses` TEXT NOT NULL, `bonusSum` TEXT NOT NULL, `accountSum` TEXT NOT NULL, `creditDepth` TEXT NOT NULL, `birthday` INTEGER, `phone` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // addresses is the only table with a foreign key: removing a client cascades to its
        // addresses, but only while the connection has foreign_keys on, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientId` INTEGER NOT NULL, `city` TEXT, `street` TEXT, `house` TEXT, `entrance` TEXT, `floor` TEXT, `flat` TEXT, FOREIGN KEY(`clientId`) REFERENCES `clients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The clientId index lets the cascade, and lookups by client, find child rows without a
        // full table scan.
        _db.execSQL("CREATE  INDEX `index_addresses_clientId` ON `addresses` (`clientId`)");
        // favorites declares its key INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so
        // inserting NULL as id makes SQLite assign the next rowid; the validation below
        // accordingly expects notNull false for this id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `productId` INTEGER NOT NULL, `restaurantKey` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_favorites_productId` ON `favorites` (`productId`)");
        _db.execSQL("CREATE  INDEX `index_favorites_restaurantKey` ON `favorites` (`restaurantKey`)");
        // itemSpecificities is keyed by the pair (itemId, specId), so one item may carry many
        // specificities but each at most once; the extra itemId index mirrors the first key
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `itemSpecificities` (`itemId` TEXT NOT NULL, `specId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `count` INTEGER NOT NULL, `price` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `specId`))");
        _db.execSQL("CREATE  INDEX `index_itemSpecificities_itemId` ON `itemSpecificities` (`itemId`)");
        // menuReviews and menuTypes use AUTOINCREMENT keys, so deleted ids are not handed out
        // again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menuReviews` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `count` INTEGER NOT NULL, `rating` TEXT NOT NULL, `sum` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menuTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `code` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        // news is keyed by (newsId, restKey), so the same newsId can exist once for each restKey;
        // for example newsId 7 may have rows for restKey 1 and restKey 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`newsId` INTEGER NOT NULL, `restKey` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `date` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `videoUrl` TEXT NOT NULL, `shown` INTEGER NOT NULL, PRIMARY KEY(`newsId`, `restKey`))");
        // orders is keyed by a TEXT id rather than an integer, and status and deliveryStatus are
        // indexed for queries that filter on them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`isPrepaid` INTEGER NOT NULL, `uniqueTableId` INTEGER NOT NULL, `id` TEXT NOT NULL, `code` TEXT NOT NULL, `visualCode` TEXT NOT NULL, `status` INTEGER NOT NULL, `comment` TEXT NOT NULL, `date` INTEGER NOT NULL, `restaurantKey` TEXT NOT NULL, `deliveryStatus` INTEGER NOT NULL, `draftVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_orders_status` ON `orders` (`status`)");
        _db.execSQL("CREATE  INDEX `index_orders_deliveryStatus` ON `orders` (`deliveryStatus`)");
        // orderItems refers to orders only by its TEXT orderId column; no foreign key ties the two
        // tables, so removing an order does not remove its items in SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `orderItems` (`id` TEXT NOT NULL, `orderId` TEXT NOT NULL, `productId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `course` INTEGER NOT NULL, `price` TEXT NOT NULL, `count` TEXT NOT NULL, `total` TEXT NOT NULL, `date` INTEGER NOT NULL, `guestCode` INTEGER NOT NULL, `status` INTEGER NOT NULL, `comment` TEXT NOT NULL, `reason` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Four separate single-column indices follow; each serves filtering by one column, not
        // combinations of them.
        _db.execSQL("CREATE  INDEX `index_orderItems_orderId` ON `orderItems` (`orderId`)");
        _db.execSQL("CREATE  INDEX `index_orderItems_productId` ON `orderItems` (`productId`)");
        _db.execSQL("CREATE  INDEX `index_orderItems_guestCode` ON `orderItems` (`guestCode`)");
        _db.execSQL("CREATE  INDEX `index_orderItems_status` ON `orderItems` (`status`)");
        // menu has 28 columns; groupId and specGroupId are the only nullable ones, and prices and
        // rating are stored as TEXT rather than REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `groupId` INTEGER, `description` TEXT NOT NULL, `specGroupId` INTEGER, `gravityMin` INTEGER NOT NULL, `gravityMax` INTEGER NOT NULL, `unit` TEXT NOT NULL, `isUnitsGroup` INTEGER NOT NULL, `multiplicity` TEXT NOT NULL, `isInRoot` INTEGER NOT NULL, `weight` TEXT NOT NULL, `isSeparatePos` INTEGER NOT NULL, `isRequestQuantity` INTEGER NOT NULL, `price` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `tagIds` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `saleTarget` INTEGER NOT NULL, `isDeliveryItem` INTEGER NOT NULL, `priceFrom` TEXT NOT NULL, `priceTo` TEXT NOT NULL, `rating` TEXT NOT NULL)");
        // Indexing isActive supports queries that select only active menu rows.
        _db.execSQL("CREATE  INDEX `index_menu_isActive` ON `menu` (`isActive`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `icon` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recommendations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `recProductId` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `requestTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `parentId` INTEGER, `isGroup` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        // restaurants declares restaurantKey as its primary key even though it is not the first
        // column; latitude and longitude are REAL here but TEXT in restaurantInfos.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants` (`name` TEXT NOT NULL, `address` TEXT NOT NULL, `description` TEXT NOT NULL, `currency` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `restaurantKey` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `saleTarget` INTEGER NOT NULL, `phone` TEXT NOT NULL, `deliveryBeginTime` INTEGER NOT NULL, `deliveryEndTime` INTEGER NOT NULL, PRIMARY KEY(`restaurantKey`))");
        // restaurantInfos is keyed by (restaurantKey, host), so the id column is an ordinary value
        // and may repeat; one restaurantKey may appear once per host.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurantInfos` (`id` INTEGER NOT NULL, `restaurantKey` INTEGER NOT NULL, `name` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `image` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, `host` TEXT NOT NULL, `socketHost` TEXT NOT NULL, `socketPort` INTEGER NOT NULL, `brandId` INTEGER NOT NULL, `newsIds` TEXT NOT NULL, `bonuses` INTEGER NOT NULL, `clientId` INTEGER NOT NULL, PRIMARY KEY(`restaurantKey`, `host`))");
        // specificities has four single-column indices over the flags and groupId it is filtered
        // by.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `specificities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `isGroup` INTEGER NOT NULL, `isOneInGroup` INTEGER NOT NULL, `groupId` INTEGER, `gravity` INTEGER NOT NULL, `price` TEXT NOT NULL, `saleTarget` INTEGER NOT NULL, `isRepeat` INTEGER NOT NULL, `isCommon` INTEGER NOT NULL, `isActive` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_specificities_isGroup` ON `specificities` (`isGroup`)");
        _db.execSQL("CREATE  INDEX `index_specificities_groupId` ON `specificities` (`groupId`)");
        _db.execSQL("CREATE  INDEX `index_specificities_isCommon` ON `specificities` (`isCommon`)");
        _db.execSQL("CREATE  INDEX `index_specificities_isActive` ON `specificities` (`isActive`)");
        // stopList holds at most one row per productId, since productId alone is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stopList` (`productId` INTEGER NOT NULL, `rest` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supportLangs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL)");
        // messages uses a TEXT id as its key, so an insert with an existing id conflicts on it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `host` TEXT NOT NULL, `newsId` INTEGER NOT NULL, `restaurantKey` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // restaurantTables has a nullable groupId, like menu and specificities, so a row need not
        // belong to a group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurantTables` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `uniqueCode` TEXT NOT NULL, `name` TEXT NOT NULL, `isGroup` INTEGER NOT NULL, `groupId` INTEGER, `isActive` INTEGER NOT NULL)");
        // socialNetwork is keyed by (restaurantKey, type), allowing one link of each type per
        // restaurant.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `socialNetwork` (`restaurantKey` INTEGER NOT NULL, `url` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`restaurantKey`, `type`))");
        // calculatedOrders keeps one row per orderId, pairing a sum with the draftVersion it
        // belongs to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calculatedOrders` (`orderId` TEXT NOT NULL, `draftVersion` INTEGER NOT NULL, `sum` TEXT NOT NULL, PRIMARY KEY(`orderId`))");
        // room_master_table is Room's own table and is not in the invalidation tracker's list, so
        // writes to it notify no one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under row id 42; the same string is the first hash passed to
        // RoomOpenHelper below, and on later opens the stored and expected values are compared so
        // a file built from another schema is detected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"92a869cf23a168744765e8f2b717247e\")");
      }

      // Used before createAllTables when a destructive migration rebuilds the schema. IF EXISTS
      // keeps a partial or older schema that lacks some tables from failing here;
      // room_master_table is not dropped, and its row is overwritten by the INSERT OR REPLACE in
      // createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `brandInfos`");
        _db.execSQL("DROP TABLE IF EXISTS `clients`");
        _db.execSQL("DROP TABLE IF EXISTS `addresses`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites`");
        _db.execSQL("DROP TABLE IF EXISTS `itemSpecificities`");
        _db.execSQL("DROP TABLE IF EXISTS `menuReviews`");
        _db.execSQL("DROP TABLE IF EXISTS `menuTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `orders`");
        _db.execSQL("DROP TABLE IF EXISTS `orderItems`");
        _db.execSQL("DROP TABLE IF EXISTS `menu`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `recommendations`");
        _db.execSQL("DROP TABLE IF EXISTS `requestTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurantInfos`");
        _db.execSQL("DROP TABLE IF EXISTS `specificities`");
        _db.execSQL("DROP TABLE IF EXISTS `stopList`");
        _db.execSQL("DROP TABLE IF EXISTS `supportLangs`");
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurantTables`");
        _db.execSQL("DROP TABLE IF EXISTS `socialNetwork`");
        _db.execSQL("DROP TABLE IF EXISTS `calculatedOrders`");
      }

      // Forwards to the callbacks registered on the builder, after the tables exist, so user
      // callbacks can seed data into the new schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when the builder received no callbacks; the loop reads the size once
        // and calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, after creation or migration. The order matters: the base
      // class needs the connection, foreign keys must be on before any write, and tracking must
      // exist before user callbacks might query.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection on the base database so later base-class calls see an open
        // database.
        mDatabase = _db;
        // SQLite enforces foreign keys per connection and leaves them off by default, so this is
        // what makes the addresses cascade take effect.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up invalidation tracking on this connection using the table list from
        // createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        // Callbacks run last, on a connection that is already fully configured.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations: for each table it builds the expected TableInfo from the entity
      // definitions and compares it with the real table, throwing on the first mismatch, which
      // stops the database from opening instead of running DAO queries against a wrong schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column arguments are name, declared type, notNull, and primary key position,
        // where 0 means not part of the key and 1 marks the sole or first key column; the map
        // capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsBrandInfos = new HashMap<String, TableInfo.Column>(4);
        _columnsBrandInfos.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrandInfos.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsBrandInfos.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsBrandInfos.put("restCount", new TableInfo.Column("restCount", "INTEGER", true, 0));
        // An empty set means the table must have no foreign keys; the following empty index set
        // likewise means no indices are expected.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrandInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrandInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrandInfos = new TableInfo("brandInfos", _columnsBrandInfos, _foreignKeysBrandInfos, _indicesBrandInfos);
        final TableInfo _existingBrandInfos = TableInfo.read(_db, "brandInfos");
        // The message prints both descriptions so the differing column, key or index can be found
        // by comparing them.
        if (!_infoBrandInfos.equals(_existingBrandInfos)) {
          throw new IllegalStateException("Migration didn't properly handle brandInfos(ru.talnotec.guest.core.model.talnotec.entity.BrandInfo).\n"
                  + " Expected:\n" + _infoBrandInfos + "\n"
                  + " Found:\n" + _existingBrandInfos);
        }
        final HashMap<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(10);
        _columnsClients.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsClients.put("email", new TableInfo.Column("email", "TEXT", true, 0));
        _columnsClients.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsClients.put("discount", new TableInfo.Column("discount", "TEXT", true, 0));
        _columnsClients.put("bonuses", new TableInfo.Column("bonuses", "TEXT", true, 0));
        _columnsClients.put("bonusSum", new TableInfo.Column("bonusSum", "TEXT", true, 0));
        _columnsClients.put("accountSum", new TableInfo.Column("accountSum", "TEXT", true, 0));
        _columnsClients.put("creditDepth", new TableInfo.Column("creditDepth", "TEXT", true, 0));
        // birthday is the one column expected nullable, matching the INTEGER column in
        // createAllTables that lacks NOT NULL.
        _columnsClients.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0));
        _columnsClients.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClients = new TableInfo("clients", _columnsClients, _foreignKeysClients, _indicesClients);
        final TableInfo _existingClients = TableInfo.read(_db, "clients");
        if (!_infoClients.equals(_existingClients)) {
          throw new IllegalStateException("Migration didn't properly handle clients(ru.talnotec.guest.core.model.talnotec.entity.Client).\n"
                  + " Expected:\n" + _infoClients + "\n"
                  + " Found:\n" + _existingClients);
        }
        final HashMap<String, TableInfo.Column> _columnsAddresses = new HashMap<String, TableInfo.Column>(8);
        _columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // clientId must be NOT NULL, so every address needs an owning client to satisfy the
        // foreign key.
        _columnsAddresses.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0));
        _columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAddresses.put("street", new TableInfo.Column("street", "TEXT", false, 0));
        _columnsAddresses.put("house", new TableInfo.Column("house", "TEXT", false, 0));
        _columnsAddresses.put("entrance", new TableInfo.Column("entrance", "TEXT", false, 0));
        _columnsAddresses.put("floor", new TableInfo.Column("floor", "TEXT", false, 0));
        _columnsAddresses.put("flat", new TableInfo.Column("flat", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddresses = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns, matching ON DELETE CASCADE and ON UPDATE NO ACTION in
        // the DDL.
        _foreignKeysAddresses.add(new TableInfo.ForeignKey("clients", "CASCADE", "NO ACTION",Arrays.asList("clientId"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAddresses = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness and columns; false here means duplicate clientId
        // values are allowed, as one client can have many addresses.
        _indicesAddresses.add(new TableInfo.Index("index_addresses_clientId", false, Arrays.asList("clientId")));
        final TableInfo _infoAddresses = new TableInfo("addresses", _columnsAddresses, _foreignKeysAddresses, _indicesAddresses);
        final TableInfo _existingAddresses = TableInfo.read(_db, "addresses");
        if (!_infoAddresses.equals(_existingAddresses)) {
          throw new IllegalStateException("Migration didn't properly handle addresses(ru.talnotec.guest.core.model.talnotec.entity.Address).\n"
                  + " Expected:\n" + _infoAddresses + "\n"
                  + " Found:\n" + _existingAddresses);
        }
        final HashMap<String, TableInfo.Column> _columnsFavorites = new HashMap<String, TableInfo.Column>(3);
        // notNull is false for this key because the DDL omits NOT NULL on the id; a migration that
        // adds NOT NULL would fail this check.
        _columnsFavorites.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsFavorites.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0));
        _columnsFavorites.put("restaurantKey", new TableInfo.Column("restaurantKey", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorites = new HashSet<TableInfo.Index>(2);
        // Both favorites indices are non-unique, so the same product can be a favorite for several
        // restaurant keys and the reverse.
        _indicesFavorites.add(new TableInfo.Index("index_favorites_productId", false, Arrays.asList("productId")));
        _indicesFavorites.add(new TableInfo.Index("index_favorites_restaurantKey", false, Arrays.asList("restaurantKey")));
        final TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
        final TableInfo _existingFavorites = TableInfo.read(_db, "favorites");
        if (!_infoFavorites.equals(_existingFavorites)) {
          throw new IllegalStateException("Migration didn't properly handle favorites(ru.talnotec.guest.core.model.talnotec.entity.Favorite).\n"
                  + " Expected:\n" + _infoFavorites + "\n"
                  + " Found:\n" + _existingFavorites);
        }
        final HashMap<String, TableInfo.Column> _columnsItemSpecificities = new HashMap<String, TableInfo.Column>(6);
        // itemId has position 1 and specId position 2, matching the key order PRIMARY KEY(itemId,
        // specId); swapping the positions would fail the comparison.
        _columnsItemSpecificities.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1));
        _columnsItemSpecificities.put("specId", new TableInfo.Column("specId", "INTEGER", true, 2));
        _columnsItemSpecificities.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsItemSpecificities.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsItemSpecificities.put("price", new TableInfo.Column("price", "TEXT", true, 0));
        _columnsItemSpecificities.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemSpecificities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemSpecificities = new HashSet<TableInfo.Index>(1);
        // This index duplicates the first key column; it is still expected, so a migration must
        // create it under exactly this name.
        _indicesItemSpecificities.add(new TableInfo.Index("index_itemSpecificities_itemId", false, Arrays.asList("itemId")));
        final TableInfo _infoItemSpecificities = new TableInfo("itemSpecificities", _columnsItemSpecificities, _foreignKeysItemSpecificities, _indicesItemSpecificities);
        final TableInfo _existingItemSpecificities = TableInfo.read(_db, "itemSpecificities");
        if (!_infoItemSpecificities.equals(_existingItemSpecificities)) {
          throw new IllegalStateException("Migration didn't properly handle itemSpecificities(ru.talnotec.guest.core.model.talnotec.entity.ItemSpecificity).\n"
                  + " Expected:\n" + _infoItemSpecificities + "\n"
                  + " Found:\n" + _existingItemSpecificities);
        }
        final HashMap<String, TableInfo.Column> _columnsMenuReviews = new HashMap<String, TableInfo.Column>(4);
        // menuReviews id is key position 1 and NOT NULL, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL in the DDL.
        _columnsMenuReviews.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMenuReviews.put("count", new TableInfo.Column("count", "INTEGER", true, 0));
        _columnsMenuReviews.put("rating", new TableInfo.Column("rating", "TEXT", true, 0));
        _columnsMenuReviews.put("sum", new TableInfo.Column("sum", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuReviews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuReviews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuReviews = new TableInfo("menuReviews", _columnsMenuReviews, _foreignKeysMenuReviews, _indicesMenuReviews);
        final TableInfo _existingMenuReviews = TableInfo.read(_db, "menuReviews");
        if (!_infoMenuReviews.equals(_existingMenuReviews)) {
          throw new IllegalStateException("Migration didn't properly handle menuReviews(ru.talnotec.guest.core.model.talnotec.entity.MenuReview).\n"
                  + " Expected:\n" + _infoMenuReviews + "\n"
                  + " Found:\n" + _existingMenuReviews);
        }
        final HashMap<String, TableInfo.Column> _columnsMenuTypes = new HashMap<String, TableInfo.Column>(4);
        _columnsMenuTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMenuTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsMenuTypes.put("code", new TableInfo.Column("code", "INTEGER", true, 0));
        _columnsMenuTypes.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuTypes = new TableInfo("menuTypes", _columnsMenuTypes, _foreignKeysMenuTypes, _indicesMenuTypes);
        final TableInfo _existingMenuTypes = TableInfo.read(_db, "menuTypes");
        if (!_infoMenuTypes.equals(_existingMenuTypes)) {
          throw new IllegalStateException("Migration didn't properly handle menuTypes(ru.talnotec.guest.core.model.talnotec.entity.MenuType).\n"
                  + " Expected:\n" + _infoMenuTypes + "\n"
                  + " Found:\n" + _existingMenuTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(11);
        // newsId is key position 1 and restKey position 2, matching PRIMARY KEY(newsId, restKey).
        _columnsNews.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1));
        _columnsNews.put("restKey", new TableInfo.Column("restKey", "INTEGER", true, 2));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsNews.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsNews.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsNews.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", true, 0));
        _columnsNews.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsNews.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsNews.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0));
        // shown is stored as INTEGER; all eleven news columns are expected NOT NULL.
        _columnsNews.put("shown", new TableInfo.Column("shown", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (!_infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle news(ru.talnotec.guest.core.model.talnotec.entity.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final HashMap<String, TableInfo.Column> _columnsOrders = new HashMap<String, TableInfo.Column>(11);
        _columnsOrders.put("isPrepaid", new TableInfo.Column("isPrepaid", "INTEGER", true, 0));
        _columnsOrders.put("uniqueTableId", new TableInfo.Column("uniqueTableId", "INTEGER", true, 0));
        // id gets key position 1 although it is the third column; the position follows key order,
        // not column order.
        _columnsOrders.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsOrders.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsOrders.put("visualCode", new TableInfo.Column("visualCode", "TEXT", true, 0));
        _columnsOrders.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsOrders.put("comment", new TableInfo.Column("comment", "TEXT", true, 0));
        _columnsOrders.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        // restaurantKey is TEXT in orders, while restaurants and messages declare their
        // restaurantKey as INTEGER.
        _columnsOrders.put("restaurantKey", new TableInfo.Column("restaurantKey", "TEXT", true, 0));
        _columnsOrders.put("deliveryStatus", new TableInfo.Column("deliveryStatus", "INTEGER", true, 0));
        _columnsOrders.put("draftVersion", new TableInfo.Column("draftVersion", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrders = new HashSet<TableInfo.Index>(2);
        // Two non-unique indices are expected, one each on status and deliveryStatus.
        _indicesOrders.add(new TableInfo.Index("index_orders_status", false, Arrays.asList("status")));
        _indicesOrders.add(new TableInfo.Index("index_orders_deliveryStatus", false, Arrays.asList("deliveryStatus")));
        final TableInfo _infoOrders = new TableInfo("orders", _columnsOrders, _foreignKeysOrders, _indicesOrders);
        final TableInfo _existingOrders = TableInfo.read(_db, "orders");
        if (!_infoOrders.equals(_existingOrders)) {
          throw new IllegalStateException("Migration didn't properly handle orders(ru.talnotec.guest.core.model.talnotec.entity.Order).\n"
                  + " Expected:\n" + _infoOrders + "\n"
                  + " Found:\n" + _existingOrders);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderItems = new HashMap<String, TableInfo.Column>(14);
        // orderItems is keyed by its own TEXT id; orderId is an ordinary NOT NULL column.
        _columnsOrderItems.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsOrderItems.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0));
        _columnsOrderItems.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0));
        _columnsOrderItems.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsOrderItems.put("course", new TableInfo.Column("course", "INTEGER", true, 0));
        _columnsOrderItems.put("price", new TableInfo.Column("price", "TEXT", true, 0));
        _columnsOrderItems.put("count", new TableInfo.Column("count", "TEXT", true, 0));
        _columnsOrderItems.put("total", new TableInfo.Column("total", "TEXT", true, 0));
        _columnsOrderItems.put("date", new TableInfo.Column("date", "INTEGER", true, 0));
        _columnsOrderItems.put("guestCode", new TableInfo.Column("guestCode", "INTEGER", true, 0));
        _columnsOrderItems.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsOrderItems.put("comment", new TableInfo.Column("comment", "TEXT", true, 0));
        _columnsOrderItems.put("reason", new TableInfo.Column("reason", "TEXT", true, 0));
        _columnsOrderItems.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItems = new HashSet<TableInfo.Index>(4);
        // The four indices are checked as a set, so their order here does not matter, but each
        // name must match the created index.
        _indicesOrderItems.add(new TableInfo.Index("index_orderItems_orderId", false, Arrays.asList("orderId")));
        _indicesOrderItems.add(new TableInfo.Index("index_orderItems_productId", false, Arrays.asList("productId")));
        _indicesOrderItems.add(new TableInfo.Index("index_orderItems_guestCode", false, Arrays.asList("guestCode")));
        _indicesOrderItems.add(new TableInfo.Index("index_orderItems_status", false, Arrays.asList("status")));
        final TableInfo _infoOrderItems = new TableInfo("orderItems", _columnsOrderItems, _foreignKeysOrderItems, _indicesOrderItems);
        final TableInfo _existingOrderItems = TableInfo.read(_db, "orderItems");
        if (!_infoOrderItems.equals(_existingOrderItems)) {
          throw new IllegalStateException("Migration didn't properly handle orderItems(ru.talnotec.guest.core.model.talnotec.entity.OrderItem).\n"
                  + " Expected:\n" + _infoOrderItems + "\n"
                  + " Found:\n" + _existingOrderItems);
        }
        // The capacity of 28 matches the column count of the menu table.
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(28);
        _columnsMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMenu.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsMenu.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsMenu.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        _columnsMenu.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        // groupId and specGroupId below are the only menu columns expected nullable.
        _columnsMenu.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0));
        _columnsMenu.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsMenu.put("specGroupId", new TableInfo.Column("specGroupId", "INTEGER", false, 0));
        _columnsMenu.put("gravityMin", new TableInfo.Column("gravityMin", "INTEGER", true, 0));
        _columnsMenu.put("gravityMax", new TableInfo.Column("gravityMax", "INTEGER", true, 0));
        _columnsMenu.put("unit", new TableInfo.Column("unit", "TEXT", true, 0));
        _columnsMenu.put("isUnitsGroup", new TableInfo.Column("isUnitsGroup", "INTEGER", true, 0));
        _columnsMenu.put("multiplicity", new TableInfo.Column("multiplicity", "TEXT", true, 0));
        _columnsMenu.put("isInRoot", new TableInfo.Column("isInRoot", "INTEGER", true, 0));
        _columnsMenu.put("weight", new TableInfo.Column("weight", "TEXT", true, 0));
        _columnsMenu.put("isSeparatePos", new TableInfo.Column("isSeparatePos", "INTEGER", true, 0));
        _columnsMenu.put("isRequestQuantity", new TableInfo.Column("isRequestQuantity", "INTEGER", true, 0));
        _columnsMenu.put("price", new TableInfo.Column("price", "TEXT", true, 0));
        _columnsMenu.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsMenu.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", true, 0));
        _columnsMenu.put("tagIds", new TableInfo.Column("tagIds", "TEXT", true, 0));
        _columnsMenu.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsMenu.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0));
        _columnsMenu.put("saleTarget", new TableInfo.Column("saleTarget", "INTEGER", true, 0));
        _columnsMenu.put("isDeliveryItem", new TableInfo.Column("isDeliveryItem", "INTEGER", true, 0));
        _columnsMenu.put("priceFrom", new TableInfo.Column("priceFrom", "TEXT", true, 0));
        _columnsMenu.put("priceTo", new TableInfo.Column("priceTo", "TEXT", true, 0));
        _columnsMenu.put("rating", new TableInfo.Column("rating", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(1);
        _indicesMenu.add(new TableInfo.Index("index_menu_isActive", false, Arrays.asList("isActive")));
        final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(_db, "menu");
        if (!_infoMenu.equals(_existingMenu)) {
          // The message names the Product entity, the class that maps to the menu table.
          throw new IllegalStateException("Migration didn't properly handle menu(ru.talnotec.guest.core.model.talnotec.entity.Product).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(4);
        // tags has no indices or foreign keys; only its four columns and the id key are checked.
        _columnsTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTags.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        _columnsTags.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          throw new IllegalStateException("Migration didn't properly handle tags(ru.talnotec.guest.core.model.talnotec.entity.ProductTag).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendations = new HashMap<String, TableInfo.Column>(4);
        // recommendations holds pairs of product ids plus an isActive flag, with no index on
        // either id.
        _columnsRecommendations.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecommendations.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0));
        _columnsRecommendations.put("recProductId", new TableInfo.Column("recProductId", "INTEGER", true, 0));
        _columnsRecommendations.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendations = new TableInfo("recommendations", _columnsRecommendations, _foreignKeysRecommendations, _indicesRecommendations);
        final TableInfo _existingRecommendations = TableInfo.read(_db, "recommendations");
        if (!_infoRecommendations.equals(_existingRecommendations)) {
          throw new IllegalStateException("Migration didn't properly handle recommendations(ru.talnotec.guest.core.model.talnotec.entity.Recommendation).\n"
                  + " Expected:\n" + _infoRecommendations + "\n"
                  + " Found:\n" + _existingRecommendations);
        }
        final HashMap<String, TableInfo.Column> _columnsRequestTypes = new HashMap<String, TableInfo.Column>(5);
        _columnsRequestTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRequestTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        // parentId is the only nullable requestTypes column.
        _columnsRequestTypes.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0));
        _columnsRequestTypes.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        _columnsRequestTypes.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRequestTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRequestTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRequestTypes = new TableInfo("requestTypes", _columnsRequestTypes, _foreignKeysRequestTypes, _indicesRequestTypes);
        final TableInfo _existingRequestTypes = TableInfo.read(_db, "requestTypes");
        if (!_infoRequestTypes.equals(_existingRequestTypes)) {
          throw new IllegalStateException("Migration didn't properly handle requestTypes(ru.talnotec.guest.core.model.talnotec.entity.RequestType).\n"
                  + " Expected:\n" + _infoRequestTypes + "\n"
                  + " Found:\n" + _existingRequestTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsRestaurants = new HashMap<String, TableInfo.Column>(12);
        _columnsRestaurants.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsRestaurants.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsRestaurants.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsRestaurants.put("currency", new TableInfo.Column("currency", "TEXT", true, 0));
        // latitude and longitude are expected as REAL; a migration storing them as TEXT, as
        // restaurantInfos does, would fail here.
        _columnsRestaurants.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsRestaurants.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        // restaurantKey is the sole key column, position 1, despite sitting seventh in the column
        // list.
        _columnsRestaurants.put("restaurantKey", new TableInfo.Column("restaurantKey", "INTEGER", true, 1));
        _columnsRestaurants.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0));
        _columnsRestaurants.put("saleTarget", new TableInfo.Column("saleTarget", "INTEGER", true, 0));
        _columnsRestaurants.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsRestaurants.put("deliveryBeginTime", new TableInfo.Column("deliveryBeginTime", "INTEGER", true, 0));
        _columnsRestaurants.put("deliveryEndTime", new TableInfo.Column("deliveryEndTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestaurants = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRestaurants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestaurants = new TableInfo("restaurants", _columnsRestaurants, _foreignKeysRestaurants, _indicesRestaurants);
        final TableInfo _existingRestaurants = TableInfo.read(_db, "restaurants");
        if (!_infoRestaurants.equals(_existingRestaurants)) {
          throw new IllegalStateException("Migration didn't properly handle restaurants(ru.talnotec.guest.core.model.talnotec.entity.Restaurant).\n"
                  + " Expected:\n" + _infoRestaurants + "\n"
                  + " Found:\n" + _existingRestaurants);
        }
        final HashMap<String, TableInfo.Column> _columnsRestaurantInfos = new HashMap<String, TableInfo.Column>(15);
        // id has key position 0, so it is an ordinary column here and is not part of the key.
        _columnsRestaurantInfos.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        // restaurantKey is key position 1 and host, below, is position 2, matching PRIMARY
        // KEY(restaurantKey, host).
        _columnsRestaurantInfos.put("restaurantKey", new TableInfo.Column("restaurantKey", "INTEGER", true, 1));
        _columnsRestaurantInfos.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsRestaurantInfos.put("latitude", new TableInfo.Column("latitude", "TEXT", true, 0));
        _columnsRestaurantInfos.put("longitude", new TableInfo.Column("longitude", "TEXT", true, 0));
        _columnsRestaurantInfos.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        _columnsRestaurantInfos.put("address", new TableInfo.Column("address", "TEXT", true, 0));
        _columnsRestaurantInfos.put("phone", new TableInfo.Column("phone", "TEXT", true, 0));
        _columnsRestaurantInfos.put("host", new TableInfo.Column("host", "TEXT", true, 2));
        _columnsRestaurantInfos.put("socketHost", new TableInfo.Column("socketHost", "TEXT", true, 0));
        _columnsRestaurantInfos.put("socketPort", new TableInfo.Column("socketPort", "INTEGER", true, 0));
        _columnsRestaurantInfos.put("brandId", new TableInfo.Column("brandId", "INTEGER", true, 0));
        _columnsRestaurantInfos.put("newsIds", new TableInfo.Column("newsIds", "TEXT", true, 0));
        _columnsRestaurantInfos.put("bonuses", new TableInfo.Column("bonuses", "INTEGER", true, 0));
        _columnsRestaurantInfos.put("clientId", new TableInfo.Column("clientId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantInfos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRestaurantInfos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestaurantInfos = new TableInfo("restaurantInfos", _columnsRestaurantInfos, _foreignKeysRestaurantInfos, _indicesRestaurantInfos);
        final TableInfo _existingRestaurantInfos = TableInfo.read(_db, "restaurantInfos");
        if (!_infoRestaurantInfos.equals(_existingRestaurantInfos)) {
          throw new IllegalStateException("Migration didn't properly handle restaurantInfos(ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo).\n"
                  + " Expected:\n" + _infoRestaurantInfos + "\n"
                  + " Found:\n" + _existingRestaurantInfos);
        }
        // Twelve columns are expected, with groupId the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsSpecificities = new HashMap<String, TableInfo.Column>(12);
        _columnsSpecificities.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSpecificities.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsSpecificities.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSpecificities.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        _columnsSpecificities.put("isOneInGroup", new TableInfo.Column("isOneInGroup", "INTEGER", true, 0));
        _columnsSpecificities.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0));
        _columnsSpecificities.put("gravity", new TableInfo.Column("gravity", "INTEGER", true, 0));
        _columnsSpecificities.put("price", new TableInfo.Column("price", "TEXT", true, 0));
        _columnsSpecificities.put("saleTarget", new TableInfo.Column("saleTarget", "INTEGER", true, 0));
        _columnsSpecificities.put("isRepeat", new TableInfo.Column("isRepeat", "INTEGER", true, 0));
        _columnsSpecificities.put("isCommon", new TableInfo.Column("isCommon", "INTEGER", true, 0));
        _columnsSpecificities.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecificities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecificities = new HashSet<TableInfo.Index>(4);
        // All four indices are non-unique single-column indices over isGroup, groupId, isCommon
        // and isActive.
        _indicesSpecificities.add(new TableInfo.Index("index_specificities_isGroup", false, Arrays.asList("isGroup")));
        _indicesSpecificities.add(new TableInfo.Index("index_specificities_groupId", false, Arrays.asList("groupId")));
        _indicesSpecificities.add(new TableInfo.Index("index_specificities_isCommon", false, Arrays.asList("isCommon")));
        _indicesSpecificities.add(new TableInfo.Index("index_specificities_isActive", false, Arrays.asList("isActive")));
        final TableInfo _infoSpecificities = new TableInfo("specificities", _columnsSpecificities, _foreignKeysSpecificities, _indicesSpecificities);
        final TableInfo _existingSpecificities = TableInfo.read(_db, "specificities");
        if (!_infoSpecificities.equals(_existingSpecificities)) {
          throw new IllegalStateException("Migration didn't properly handle specificities(ru.talnotec.guest.core.model.talnotec.entity.Specificity).\n"
                  + " Expected:\n" + _infoSpecificities + "\n"
                  + " Found:\n" + _existingSpecificities);
        }
        final HashMap<String, TableInfo.Column> _columnsStopList = new HashMap<String, TableInfo.Column>(3);
        // productId alone forms the key, so each product has at most one stop-list row.
        _columnsStopList.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1));
        _columnsStopList.put("rest", new TableInfo.Column("rest", "TEXT", true, 0));
        _columnsStopList.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStopList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStopList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStopList = new TableInfo("stopList", _columnsStopList, _foreignKeysStopList, _indicesStopList);
        final TableInfo _existingStopList = TableInfo.read(_db, "stopList");
        if (!_infoStopList.equals(_existingStopList)) {
          throw new IllegalStateException("Migration didn't properly handle stopList(ru.talnotec.guest.core.model.talnotec.entity.StopList).\n"
                  + " Expected:\n" + _infoStopList + "\n"
                  + " Found:\n" + _existingStopList);
        }
        // supportLangs has an id key plus name and isActive, with no indices.
        final HashMap<String, TableInfo.Column> _columnsSupportLangs = new HashMap<String, TableInfo.Column>(3);
        _columnsSupportLangs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSupportLangs.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsSupportLangs.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupportLangs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupportLangs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupportLangs = new TableInfo("supportLangs", _columnsSupportLangs, _foreignKeysSupportLangs, _indicesSupportLangs);
        final TableInfo _existingSupportLangs = TableInfo.read(_db, "supportLangs");
        if (!_infoSupportLangs.equals(_existingSupportLangs)) {
          throw new IllegalStateException("Migration didn't properly handle supportLangs(ru.talnotec.guest.core.model.talnotec.entity.SupportLang).\n"
                  + " Expected:\n" + _infoSupportLangs + "\n"
                  + " Found:\n" + _existingSupportLangs);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(8);
        // The TEXT id is the sole key column of messages.
        _columnsMessages.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessages.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0));
        _columnsMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMessages.put("host", new TableInfo.Column("host", "TEXT", true, 0));
        _columnsMessages.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 0));
        _columnsMessages.put("restaurantKey", new TableInfo.Column("restaurantKey", "INTEGER", true, 0));
        _columnsMessages.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(ru.talnotec.guest.core.model.talnotec.entity.InAppMessage).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsRestaurantTables = new HashMap<String, TableInfo.Column>(7);
        // restaurantTables uses an INTEGER id key; code and uniqueCode are ordinary TEXT columns
        // without a unique index.
        _columnsRestaurantTables.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRestaurantTables.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsRestaurantTables.put("uniqueCode", new TableInfo.Column("uniqueCode", "TEXT", true, 0));
        _columnsRestaurantTables.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsRestaurantTables.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        _columnsRestaurantTables.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0));
        _columnsRestaurantTables.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRestaurantTables = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRestaurantTables = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRestaurantTables = new TableInfo("restaurantTables", _columnsRestaurantTables, _foreignKeysRestaurantTables, _indicesRestaurantTables);
        final TableInfo _existingRestaurantTables = TableInfo.read(_db, "restaurantTables");
        if (!_infoRestaurantTables.equals(_existingRestaurantTables)) {
          // The message names the Table entity, which maps to the restaurantTables table.
          throw new IllegalStateException("Migration didn't properly handle restaurantTables(ru.talnotec.guest.core.model.talnotec.entity.Table).\n"
                  + " Expected:\n" + _infoRestaurantTables + "\n"
                  + " Found:\n" + _existingRestaurantTables);
        }
        final HashMap<String, TableInfo.Column> _columnsSocialNetwork = new HashMap<String, TableInfo.Column>(4);
        // restaurantKey is key position 1 and type, below, is position 2, matching PRIMARY
        // KEY(restaurantKey, type).
        _columnsSocialNetwork.put("restaurantKey", new TableInfo.Column("restaurantKey", "INTEGER", true, 1));
        _columnsSocialNetwork.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsSocialNetwork.put("icon", new TableInfo.Column("icon", "TEXT", true, 0));
        _columnsSocialNetwork.put("type", new TableInfo.Column("type", "TEXT", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialNetwork = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialNetwork = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialNetwork = new TableInfo("socialNetwork", _columnsSocialNetwork, _foreignKeysSocialNetwork, _indicesSocialNetwork);
        final TableInfo _existingSocialNetwork = TableInfo.read(_db, "socialNetwork");
        if (!_infoSocialNetwork.equals(_existingSocialNetwork)) {
          throw new IllegalStateException("Migration didn't properly handle socialNetwork(ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork).\n"
                  + " Expected:\n" + _infoSocialNetwork + "\n"
                  + " Found:\n" + _existingSocialNetwork);
        }
        final HashMap<String, TableInfo.Column> _columnsCalculatedOrders = new HashMap<String, TableInfo.Column>(3);
        // orderId is the sole key column, so one calculated sum is kept per order.
        _columnsCalculatedOrders.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 1));
        _columnsCalculatedOrders.put("draftVersion", new TableInfo.Column("draftVersion", "INTEGER", true, 0));
        _columnsCalculatedOrders.put("sum", new TableInfo.Column("sum", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculatedOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculatedOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculatedOrders = new TableInfo("calculatedOrders", _columnsCalculatedOrders, _foreignKeysCalculatedOrders, _indicesCalculatedOrders);
        final TableInfo _existingCalculatedOrders = TableInfo.read(_db, "calculatedOrders");
        if (!_infoCalculatedOrders.equals(_existingCalculatedOrders)) {
          throw new IllegalStateException("Migration didn't properly handle calculatedOrders(ru.talnotec.guest.core.model.talnotec.entity.CalculatedOrder).\n"
                  + " Expected:\n" + _infoCalculatedOrders + "\n"
                  + " Found:\n" + _existingCalculatedOrders);
        }
      }
    }, "92a869cf23a168744765e8f2b717247e", "ac13f65152e36c4115414976bf65e298");
    // Builds the SQLite configuration from Room's context and database name, attaching the
    // RoomOpenHelper callback so schema creation, migration and validation run when the file is
    // opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration; the callback above runs when this helper
    // first opens the file, typically on the first getWritableDatabase call.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the single AddressDao_Impl for this database, creating it on first use with
  // double-checked locking; every later call returns the same object.
  @Override
  public AddressDao addressDao() {
    // Fast path: once set, the volatile field is returned without taking the lock.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      // Locks on the database instance, the same monitor every DAO getter uses, so first-time
      // builds of different DAOs run one at a time.
      synchronized(this) {
        // Re-checked under the lock because another thread may have built the DAO between the
        // first check and acquiring the lock; without it two DAO objects could be created.
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        // Returned from inside the lock, so the caller gets the instance this or another thread
        // stored.
        return _addressDao;
      }
    }
  }

  // Returns the shared BrandInfoDao_Impl, built on the first call in the same locked, re-checked
  // way as addressDao.
  @Override
  public BrandInfoDao brandInfoDao() {
    if (_brandInfoDao != null) {
      return _brandInfoDao;
    } else {
      synchronized(this) {
        if(_brandInfoDao == null) {
          _brandInfoDao = new BrandInfoDao_Impl(this);
        }
        return _brandInfoDao;
      }
    }
  }

  // Returns the one CalculatedOrderDao_Impl; it is constructed only if no thread has stored one
  // before the lock is taken.
  @Override
  public CalculatedOrderDao calculatedOrderDao() {
    if (_calculatedOrderDao != null) {
      return _calculatedOrderDao;
    } else {
      synchronized(this) {
        if(_calculatedOrderDao == null) {
          _calculatedOrderDao = new CalculatedOrderDao_Impl(this);
        }
        return _calculatedOrderDao;
      }
    }
  }

  // Returns the cached ClientDao_Impl, building it once under the database lock.
  @Override
  public ClientDao clientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  // Returns the FavoritesDao_Impl shared by all callers; concurrent first calls block on the lock
  // and all receive the same object.
  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  // Returns the single InAppMessageDao_Impl; after the first call the volatile read alone serves
  // each request.
  @Override
  public InAppMessageDao inAppMessageDao() {
    if (_inAppMessageDao != null) {
      return _inAppMessageDao;
    } else {
      synchronized(this) {
        if(_inAppMessageDao == null) {
          _inAppMessageDao = new InAppMessageDao_Impl(this);
        }
        return _inAppMessageDao;
      }
    }
  }

  // Returns the ItemSpecificityDao_Impl for this database, constructed at most once.
  @Override
  public ItemSpecificityDao itemSpecificityDao() {
    if (_itemSpecificityDao != null) {
      return _itemSpecificityDao;
    } else {
      synchronized(this) {
        if(_itemSpecificityDao == null) {
          _itemSpecificityDao = new ItemSpecificityDao_Impl(this);
        }
        return _itemSpecificityDao;
      }
    }
  }

  // Returns the shared MenuDao_Impl, created on demand under the same monitor as the other
  // getters.
  @Override
  public MenuDao menuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  // Returns the cached MenuTypeDao_Impl; the inner null check prevents a second construction by a
  // thread that lost the race.
  @Override
  public MenuTypeDao menuTypeDao() {
    if (_menuTypeDao != null) {
      return _menuTypeDao;
    } else {
      synchronized(this) {
        if(_menuTypeDao == null) {
          _menuTypeDao = new MenuTypeDao_Impl(this);
        }
        return _menuTypeDao;
      }
    }
  }

  // Returns the one NewsDao_Impl, built the first time any caller asks for it.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Returns the shared OrderDao_Impl, lazily built and never replaced afterwards.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }

  // Returns the single OrderItemDao_Impl; building it holds the database monitor, briefly delaying
  // a first call to any other getter.
  @Override
  public OrderItemDao orderItemDao() {
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          _orderItemDao = new OrderItemDao_Impl(this);
        }
        return _orderItemDao;
      }
    }
  }

  // Returns the cached RecommendationDao_Impl, built once and then read from the volatile field.
  @Override
  public RecommendationDao recommendationDao() {
    if (_recommendationDao != null) {
      return _recommendationDao;
    } else {
      synchronized(this) {
        if(_recommendationDao == null) {
          _recommendationDao = new RecommendationDao_Impl(this);
        }
        return _recommendationDao;
      }
    }
  }

  // Returns the RequestTypeDao_Impl shared by all callers, created under the lock on first use.
  @Override
  public RequestTypeDao requestTypeDao() {
    if (_requestTypeDao != null) {
      return _requestTypeDao;
    } else {
      synchronized(this) {
        if(_requestTypeDao == null) {
          _requestTypeDao = new RequestTypeDao_Impl(this);
        }
        return _requestTypeDao;
      }
    }
  }

  // Returns the one RestaurantDao_Impl for this database, constructed only when the field is still
  // null inside the lock.
  @Override
  public RestaurantDao restaurantDao() {
    if (_restaurantDao != null) {
      return _restaurantDao;
    } else {
      synchronized(this) {
        if(_restaurantDao == null) {
          _restaurantDao = new RestaurantDao_Impl(this);
        }
        return _restaurantDao;
      }
    }
  }

  // Returns the cached RestaurantInfoDao_Impl, following the same double-checked pattern.
  @Override
  public RestaurantInfoDao restaurantInfoDao() {
    if (_restaurantInfoDao != null) {
      return _restaurantInfoDao;
    } else {
      synchronized(this) {
        if(_restaurantInfoDao == null) {
          _restaurantInfoDao = new RestaurantInfoDao_Impl(this);
        }
        return _restaurantInfoDao;
      }
    }
  }

  // Returns the shared SocialNetworkDao_Impl, built on the first call and reused after.
  @Override
  public SocialNetworkDao socialNetworkDao() {
    if (_socialNetworkDao != null) {
      return _socialNetworkDao;
    } else {
      synchronized(this) {
        if(_socialNetworkDao == null) {
          _socialNetworkDao = new SocialNetworkDao_Impl(this);
        }
        return _socialNetworkDao;
      }
    }
  }

  // Returns the single SpecificityDao_Impl; the unlocked read covers every call after the first.
  @Override
  public SpecificityDao specificityDao() {
    if (_specificityDao != null) {
      return _specificityDao;
    } else {
      synchronized(this) {
        if(_specificityDao == null) {
          _specificityDao = new SpecificityDao_Impl(this);
        }
        return _specificityDao;
      }
    }
  }

  // Returns the StopListDao_Impl held by this database, created at most once.
  @Override
  public StopListDao stopListDao() {
    if (_stopListDao != null) {
      return _stopListDao;
    } else {
      synchronized(this) {
        if(_stopListDao == null) {
          _stopListDao = new StopListDao_Impl(this);
        }
        return _stopListDao;
      }
    }
  }

  // Returns the cached SupportLangDao_Impl, lazily constructed under the instance lock.
  @Override
  public SupportLangDao supportLangDao() {
    if (_supportLangDao != null) {
      return _supportLangDao;
    } else {
      synchronized(this) {
        if(_supportLangDao == null) {
          _supportLangDao = new SupportLangDao_Impl(this);
        }
        return _supportLangDao;
      }
    }
  }

  // Returns the one TableDao_Impl for this database, built on first request.
  @Override
  public TableDao tableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }

  // Returns the shared ProductTagDao_Impl, created lazily like every other DAO here.
  @Override
  public ProductTagDao productTagDao() {
    if (_productTagDao != null) {
      return _productTagDao;
    } else {
      synchronized(this) {
        if(_productTagDao == null) {
          _productTagDao = new ProductTagDao_Impl(this);
        }
        return _productTagDao;
      }
    }
  }
}
