/*
 * Tests presenter rules in isolation: choosing between a brand list and opening the only
 * restaurant, the app-review schedule, and the delivery form's checks. Every collaborator except
 * the in-memory Room database and the cache is a dynamic proxy from fake(). The proxy records each
 * call in calls and answers getters from values, so the test can read back what a presenter stored
 * through a setter. Tests attach a fake view, then read what the presenter told it through
 * called(), using until() where the result arrives later.
 */
package ru.talnotec.guest.presentation

import android.app.Application
import android.os.Looper
import androidx.room.Room
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.interactor.implementation.RestaurantsInteractorImpl
import ru.talnotec.guest.core.model.talnotec.api.GuestApi
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.core.model.talnotec.entity.BrandInfo
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.DeliveryInfo
import ru.talnotec.guest.presentation.storage.CacheImpl
import ru.talnotec.guest.presentation.view.DeliveryInfoView
import ru.talnotec.guest.presentation.view.NavigationView
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.util.nowMillis
import java.lang.reflect.Proxy
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PresenterRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the tests insert rows directly on the test thread;
     * close() shuts the database after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, GuestDatabase::class.java).allowMainThreadQueries().build()
    // Preferences as a map (setX/getX share key X); every call on a fake is recorded by name
    private val values = mutableMapOf<String, Any?>()
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val prefs = fake(PrefsContract::class.java)
    /**
     * The fake returns this for sendAppFlaw, and a test swaps in an error to make sending fail.
     */
    private var flawSent: Completable = Completable.complete()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        calls += m.name to args.orEmpty().toList()
        val key = m.name.replaceFirst(Regex("^(get|set|is)"), "")
        val r = m.returnType
        when {
            m.name == "sendAppFlaw" -> flawSent
            m.name.startsWith("set") && args?.size == 1 -> { values[key] = args[0]; null }
            args == null && values.containsKey(key) -> values[key]
            // Nested preference interfaces, whose names start with PrefsContract's, get their own
            // fake sharing the same values and calls.
            r.isInterface && r.name.startsWith(PrefsContract::class.java.name) -> fake(r)
            r == GuestApi::class.java -> fake(r)
            // Every Single fails as if the server were unreachable and every Flowable stays
            // silent, so no server answer ever arrives.
            r == Single::class.java -> Single.error<Any>(java.io.IOException("no server"))
            r == Flowable::class.java -> Flowable.never<Any>()
            // Primitive return types need a non-null value, because a proxy returning null for
            // them throws NullPointerException.
            r == java.lang.Boolean.TYPE -> false
            r == java.lang.Long.TYPE -> 0L
            r == String::class.java -> ""
            r == List::class.java -> emptyList<Any>()
            r == BigDecimal::class.java -> BigDecimal.ZERO
            r.isEnum -> r.enumConstants[0]
            else -> null
        }
    } as T

    private fun called(name: String) = calls.filter { it.first == name }.map { it.second }

    private fun until(done: () -> Boolean) {
        // Up to 100 tries 50 ms apart (about 5 s), idling the main looper so posted work runs; on
        // timeout it returns quietly and the next assertion fails instead.
        repeat(100) { if (done()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * The presenter and the interactor share the one prefs fake, so what the interactor stores
     * shows up in values.
     */
    private fun restaurants() = RestaurantsPresenter(app, fake(Dispatcher::class.java), fake(MessageMonitor::class.java),
            RestaurantsInteractorImpl(fake(Dispatcher::class.java), prefs, fake(ServerConnector::class.java), fake(Crypto::class.java),
                    fake(Messaging::class.java), fake(TalnotecApi::class.java), db, app), prefs)

    @After
    fun close() = db.close()

    @Test
    fun severalBrandsAreShownAsBrands() {
        db.brandInfoDao().insertAll(listOf(BrandInfo(1, "A"), BrandInfo(2, "B")))
        db.restaurantInfoDao().insertRestaurantInfos(listOf(RestaurantInfo(restaurantKey = 1, host = "a", brandId = 1),
                RestaurantInfo(restaurantKey = 2, host = "b", brandId = 2)))
        restaurants().attachView(fake(RestaurantsView::class.java))
        until { called("showBrandsAndRestaurants").isNotEmpty() }
        assertEquals(2, (called("showBrandsAndRestaurants").last()[0] as List<*>).size)
        assertTrue(called("showRestaurants").isEmpty())
    }

    @Test
    fun aSingleRestaurantIsOpenedDirectly() {
        db.brandInfoDao().insertAll(listOf(BrandInfo(1, "A")))
        db.restaurantInfoDao().insertRestaurantInfos(listOf(RestaurantInfo(restaurantKey = 7, name = "Cafe", host = "cafe.test", brandId = 1)))
        restaurants().attachView(fake(RestaurantsView::class.java))
        // With one restaurant, its key and a base URL built from its host are stored directly and
        // no list is shown.
        until { values["RestaurantKey"] == 7L }
        assertEquals("http://cafe.test/", values["BaseUrl"])
        assertTrue(called("showRestaurants").isEmpty() && called("showBrandsAndRestaurants").isEmpty())
    }

    @Test
    fun appReviewComesAfter30DaysThenAfter90OrAfter10() {
        val cache = CacheImpl(app)
        fun navigation() = NavigationPresenter(app, fake(Dispatcher::class.java), cache, fake(MessageMonitor::class.java),
                fake(RestaurantsInteractor::class.java), fake(OrdersInteractor::class.java), prefs)
        // Gives the milliseconds until the stored review date in whole days. Adding one hour stops
        // integer division from dropping a day for the time already elapsed: 30 days minus 5 ms
        // plus 1 h divides to 30, not 29.
        fun daysAhead() = (cache.getLong("CACHE_KEY_NEXT_APP_REVIEW_DATE", 0L) - nowMillis() + 3_600_000L) / 86_400_000L
        navigation().attachView(fake(NavigationView::class.java))
        assertEquals(30L, daysAhead())
        // Each call builds a fresh presenter over the same cache, so only the stored date carries
        // over; a rating of 5 moves it 90 days ahead.
        navigation().apply { attachView(fake(NavigationView::class.java)) }.onAppReviewConfirmed(AppReview(rating = 5f))
        until { daysAhead() == 90L }
        assertEquals(90L, daysAhead())
        // With the flaw report failing, a rating of 2 still sets the next review 10 days ahead.
        flawSent = Completable.error(IllegalStateException("offline"))
        navigation().apply { attachView(fake(NavigationView::class.java)) }.onAppReviewConfirmed(AppReview(rating = 2f))
        until { daysAhead() == 10L }
        assertEquals(10L, daysAhead())
    }

    @Test
    fun deliveryFormNeedsNamePhoneAddressAndTheMinimumSum() {
        values["DeliveryMinSum"] = BigDecimal(500)
        val restaurants = fake(RestaurantsInteractor::class.java)
        val orders = fake(OrdersInteractor::class.java)
        val presenter = DeliveryInfoPresenter(app, fake(Dispatcher::class.java), CacheImpl(app),
                OrderDataBuilder(app, restaurants, fake(ProductsInteractor::class.java), orders), restaurants, orders, prefs)
        presenter.attachView(fake(DeliveryInfoView::class.java))
        presenter.applyDeliveryInfo(DeliveryInfo())
        val empty = called("showWarning").last()[0] as String
        listOf(R.string.hint_delivery_enter_name, R.string.hint_delivery_enter_phone, R.string.hint_delivery_enter_address)
                .forEach { assertTrue(empty.contains(app.getString(it))) }
        presenter.applyDeliveryInfo(DeliveryInfo(address = Address(0, "Main st 1")).apply { person.name = "Ann"; person.phone = "+79990000000" })
        // With the fields filled in, the order built from the fakes' defaults stays below 500, so
        // the minimum-sum warning shows and payment never starts.
        assertEquals(app.getString(R.string.hint_delivery_min_sum, "500", ""), called("showWarning").last()[0])
        assertTrue(called("startPaymentProcess").isEmpty())
    }
}
