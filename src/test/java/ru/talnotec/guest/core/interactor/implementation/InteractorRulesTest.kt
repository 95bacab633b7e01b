/*
 * Drives OrdersInteractorImpl and RestaurantsInteractorImpl against a real in-memory Room
 * database, a map-backed proxy for PrefsContract and proxies for every other collaborator. The
 * shared values map is both the preferences the interactors read and the record of what they
 * wrote. A test can seed it before building an interactor and inspect it afterwards. Each test
 * fills the database before building its interactor, and the draft test relies on work that
 * construction starts.
 */
package ru.talnotec.guest.core.interactor.implementation

import android.app.Application
import androidx.room.Room
import io.reactivex.Flowable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl
import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryStatus
import ru.talnotec.guest.core.model.talnotec.entity.Order
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.OrderStatus
import ru.talnotec.guest.core.model.talnotec.entity.Product
import ru.talnotec.guest.core.model.talnotec.entity.RestaurantInfo
import ru.talnotec.guest.core.model.talnotec.entity.StopList
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.nowMillis
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InteractorRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the tests call the DAOs, and block on their results, from the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, GuestDatabase::class.java).allowMainThreadQueries().build()
    // Preferences as a map: setX/getX/isX share the key X; streams never emit
    private val values = mutableMapOf<String, Any?>("OrderMode" to OrderMode.RESTAURANT)
    private val prefs = fake(PrefsContract::class.java)
    /**
     * Price 100 and multiplicity 1, so two units make the 200 the delivery test expects.
     */
    private val dish = Product(id = 1L, price = BigDecimal(100), multiplicity = BigDecimal.ONE, isActive = true)

    /**
     * Builds a dynamic proxy keyed by the method name minus one leading get, set or is. For
     * example, setBaseUrl(x) stores values["BaseUrl"], and getBaseUrl() then returns x.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        val key = m.name.replaceFirst(Regex("^(get|set|is)"), "")
        val r = m.returnType
        when {
            // Only one-argument set calls write to the map, and they return null as a void
            // method's result.
            m.name.startsWith("set") && args?.size == 1 -> { values[key] = args[0]; null }
            // Only no-argument calls read the map. A stored null comes back as null rather than as
            // the type's default.
            args == null && values.containsKey(key) -> values[key]
            // Nested PrefsContract interfaces get their own proxy over the same map.
            r.isInterface && r.name.startsWith(PrefsContract::class.java.name) -> fake(r)
            r == Flowable::class.java -> Flowable.never<Any>()
            // Values that were never stored fall back by return type: false, zero, empty string,
            // empty list or the first enum constant, and null for anything else.
            r == java.lang.Boolean.TYPE -> false
            r == java.lang.Long.TYPE -> 0L
            r == Integer.TYPE -> 0
            r == String::class.java -> ""
            r == List::class.java -> emptyList<Any>()
            r.isEnum -> r.enumConstants[0]
            else -> null
        }
    } as T

    /**
     * Only app, prefs and db are real. The API, analytics and the other interactors answer with
     * defaults or with streams that never emit.
     */
    private fun orders() = OrdersInteractorImpl(app, prefs, fake(TalnotecApi::class.java), db, fake(Dispatcher::class.java),
            fake(ProductsInteractor::class.java), fake(RestaurantsInteractor::class.java))

    @After
    fun close() = db.close()

    @Test
    fun stopListLimitsTheCountInTheCart() {
        db.menuDao().insertAll(listOf(dish))
        // The stop list has product 1 active with a rest of 2.
        db.stopListDao().insertStopList(listOf(StopList(1L, BigDecimal(2), true)))
        val orders = orders()
        // Three additions of one each, but the cart must stop at the rest, so the sum is 2, not 3.
        // The 300 ms pause separates the additions.
        repeat(3) {
            orders.addOrderItem(orders.createOrderItem(dish, BigDecimal.ONE), BigDecimal.ONE, emptyList()).blockingAwait()
            Thread.sleep(300)
        }
        val items = orders.observeOrderItems().timeout(5, TimeUnit.SECONDS).blockingFirst()
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so 2
        // and 2.00 would differ.
        assertEquals(0, BigDecimal(2).compareTo(items.fold(BigDecimal.ZERO) { sum, it -> sum + it.count }))
    }

    @Test
    fun deliveryTotalAddsTheFeeOfTheMatchingRange() {
        // Set before orders() is called, so the new interactor reads DELIVERY.
        values["OrderMode"] = OrderMode.DELIVERY
        // A delivery item with priceTo 500. The 200 of two dishes falls within that range, so its
        // 50 is the delivery fee.
        val fee = Product(id = 9L, price = BigDecimal(50), isActive = true, isDeliveryItem = true, priceTo = BigDecimal(500))
        db.menuDao().insertAll(listOf(dish, fee))
        val orders = orders()
        orders.addOrderItem(orders.createOrderItem(dish, BigDecimal(2)), BigDecimal(2), emptyList()).blockingAwait()
        // Skips totals emitted before the added item shows, whose product sum is still zero.
        val total = orders.observeOrderTotal().filter { it.productsTotal.signum() > 0 }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(0, BigDecimal(200).compareTo(total.productsTotal))
        assertEquals(0, BigDecimal(50).compareTo(total.deliveryTotal))
    }

    @Test
    fun draftsIdleForTwoHoursAreRemoved() {
        fun draft(id: String, date: Long) = Order(id, status = OrderStatus.NEW, date = date, restaurantKey = "0", deliveryStatus = DeliveryStatus.IN_RESTAURANT)
        // Three hours idle, past the two-hour limit. The fresh draft is stamped with the current
        // time.
        db.orderDao().insert(draft("old", nowMillis() - 3 * 3600_000L))
        db.orderDao().insert(draft("fresh", nowMillis()))
        // The interactor is only built here. The cleanup under test runs from its construction,
        // and the sleep gives it a second.
        orders()
        Thread.sleep(1000)
        val left = db.orderDao().getOrdersByStatus(arrayOf(OrderStatus.NEW), arrayOf(DeliveryStatus.IN_RESTAURANT)).blockingFirst()
        assertEquals(listOf("fresh"), left.map { it.id })
    }

    @Test
    fun openingARestaurantStoresItsData() {
        val server = MockWebServer()
        // Answers device registration with id 42, and brand/get with restaurant 7 and two menu
        // items. Every other path gets 404.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.startsWith("/guest/device/register") -> MockResponse().setBody("""{"resultCode":0,"id":42}""")
                request.path!!.startsWith("/guest/brand/get") -> MockResponse().setBody("""{"resultCode":0,"brand":{"date":100,"full":true,
                    "restaurant":{"restaurantKey":7,"name":"Cafe","currency":"rub"},"menu":[{"id":1,"name":"Soup"},{"id":2,"name":"Tea"}]}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val host = server.url("/").toString()
        // The restaurant row points at the mock server, so the interactor's requests reach it.
        db.restaurantInfoDao().insertRestaurantInfos(listOf(RestaurantInfo(restaurantKey = 7L, host = host, socketHost = "127.0.0.1", socketPort = 8081)))
        var topicId = 0L
        // Records the guest id it is asked to subscribe; it is later checked against the
        // registered 42.
        val messaging = object : Messaging { override fun subscribeGuestTopics(guestId: Long) { topicId = guestId } }
        val interactor = RestaurantsInteractorImpl(fake(Dispatcher::class.java), prefs, fake(ServerConnector::class.java), fake(Crypto::class.java),
                messaging, TalnotecGuestApiImpl(prefs, TalnotecGuestApiStub()), db, app)

        assertTrue(interactor.connectToRestaurant(7L, host, null, emptyList()).blockingGet())
        // The server is stopped before the checks, so they see only what the connect call stored.
        server.shutdown()
        // The map keys follow the setter names the interactor called: setBaseUrl and
        // setSocketServerPort.
        assertEquals(host, values["BaseUrl"])
        assertEquals(8081, values["SocketServerPort"])
        assertEquals(42L, topicId)
        assertEquals("Cafe", interactor.observeRestaurant().timeout(5, TimeUnit.SECONDS).blockingFirst().name)
        assertEquals(listOf("Soup", "Tea"), db.menuDao().observeAll().blockingFirst().map { it.name })
    }
}
