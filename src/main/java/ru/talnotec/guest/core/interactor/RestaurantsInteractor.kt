package ru.talnotec.guest.core.interactor

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.math.BigDecimal
import kotlin.Pair
import org.threeten.bp.LocalDateTime
import ru.talnotec.guest.core.interactor.implementation.BrandsAndRestaurantsData
import ru.talnotec.guest.core.model.talnotec.api.AppFlaw
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.Client
import ru.talnotec.guest.core.model.talnotec.entity.GuestId
import ru.talnotec.guest.core.model.talnotec.entity.News
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork

/**
 * Declares the restaurant and client side of the guest app: synchronous getters for brand,
 * restaurant, address and store strings, RxJava Flowable streams for the restaurant, client,
 * addresses, news, guest ids and order mode, and Single or Completable calls for booking,
 * feedback, client recovery and saving. connectToRestaurant yields a Single<Boolean>, and its own
 * doc describes the steps it takes to open a restaurant. Brand and restaurant lists come either
 * once, as a Pair, or as a stream of BrandsAndRestaurantsData, which can also carry an error.
 */
interface RestaurantsInteractor {

    fun getBrandName(): String

    fun getRestaurantTitle(): String

    val appStoreUrl: String

    fun getRestaurantAddress(): String

    fun sendAppFlaw(rating: BigDecimal, flaws: List<AppFlaw>, comment: String): Completable

    fun recoverClient(email: String): Single<BaseResponse>

    fun observeBookingSupported(): Flowable<Boolean>

    fun observeLastPaidOrder(): Flowable<Order>

    fun loadBrandsAndRestaurants(): Single<Pair<List<BrandInfo>, List<RestaurantInfo>>>

    fun observeOrderMode(): Flowable<OrderMode>

    /**
     * Returns nothing, unlike the Rx-returning members around it; the mode is read as a stream
     * through observeOrderMode.
     */
    fun setOrderMode(newMode: OrderMode)

    /**
     * Unlike loadBrandsAndRestaurants, each emission here may carry a Throwable alongside the two
     * lists.
     */
    fun observeBrandsAndRestaurants(): Flowable<BrandsAndRestaurantsData>

    /**
     * bookingDateTime may be null; numberGuests is a plain Int with no range stated here.
     */
    fun bookTable(bookingDateTime: LocalDateTime?, numberGuests: Int, comment: String): Completable

    fun observeGuestId(): Flowable<GuestId>

    fun observeClient(): Flowable<Client>

    fun observeRegistered(): Flowable<Boolean>

    fun saveClient(client: Client): Completable

    /**
     * Returns the stored address id as a Long; observeAddress takes a Long clientId.
     */
    fun saveAddress(address: Address): Single<Long>

    fun deleteAddress(address: Address): Completable

    fun isClientValid(client: Client): Boolean

    fun observeRestaurant(): Flowable<Restaurant>

    fun observeSocialNetworks(): Flowable<List<SocialNetwork>>

    /**
     * Opens the restaurant: points the connection at its host, registers the device there and
     * loads its data. clientId may be null; restKeys are the keys of the restaurants of its brand.
     */
    fun connectToRestaurant(restaurantKey: Long, host: String, clientId: Int?, restKeys: List<Long>): Single<Boolean>

    fun observeGuestIds(): Flowable<GuestId>

    /**
     * The default body delegates to observeGuestIds, so unless it is overridden both return the
     * same stream.
     */
    fun getGuestIds(): Flowable<GuestId> = observeGuestIds()

    fun observeAddresses(id: Long): Flowable<List<Address>>

    fun observeNews(newsId: Long): Flowable<News>

    fun observeActiveNews(): Flowable<List<News>>

    fun observeAllNews(): Flowable<List<News>>

    fun observeAddress(clientId: Long): Flowable<Address>

}
