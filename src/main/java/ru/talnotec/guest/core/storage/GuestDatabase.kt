package ru.talnotec.guest.core.storage

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
 * Room schema for the local cache. Every entity listed here is created as a table, so adding,
 * removing or changing an entity requires raising the version. No schema file is exported, so
 * there is nothing to diff against; migrations must be written by hand against the entity classes.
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
 * Converters apply to all entities and DAOs, so every enum, BigDecimal and number list column is
 * stored through them; changing a converter's format changes how existing rows are read back.
 */
@TypeConverters(Converters::class)
abstract class GuestDatabase : RoomDatabase() {

    /**
     * Each accessor returns a Room-generated DAO bound to this database instance.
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
