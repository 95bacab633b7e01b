package ru.talnotec.guest.stub.server

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.math.BigDecimal
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Stand-in for the restaurant's guest server, which cannot be had: it answers the REST calls of
 * GuestApi, serves the online-payment form with its success and failure pages, and pushes
 * `{type, messages}` frames on the device WebSocket `/device<id>/`, all on the loopback address.
 * Brands, restaurants and the menu come from guest-data.json beside this class on the classpath;
 * every answer is computed from what the app sends and from what the server holds (devices,
 * clients, orders, stop list, reviews). Booleans go out as 1/0 and enums as their ints, as the
 * app's Jackson set-up reads them. Errors are HTTP 200 with a non-zero resultCode.
 */
class GuestServer(private val data: JsonNode = loadData()) {
    private val json = ObjectMapper().setNodeFactory(JsonNodeFactory.withExactBigDecimals(true))
    private val server = MockWebServer()
    private val lock = Any()
    private var root = ""
    private val devices = LinkedHashMap<String, ObjectNode>()
    private val clients = LinkedHashMap<String, ObjectNode>()
    private val orders = LinkedHashMap<String, ServerOrder>()
    private val calculated = LinkedHashMap<String, ObjectNode>()
    private val sockets = HashMap<String, MutableList<WebSocket>>()
    // the last DATA_UPDATED that no socket of the device took (none open, or the open one closing for a reconnect): sent when it connects
    private val missed = HashMap<String, String>()
    private val stop = data.path("stopList").associate { it.path("id").asLong() to num(it["rest"]) }.toMutableMap()
    private var nextCode = 100
    private var nextClientId = 0L

    /** What the server received and kept, for tests to check. */
    val bookings: MutableList<JsonNode> = CopyOnWriteArrayList()
    val serviceRequests: MutableList<JsonNode> = CopyOnWriteArrayList()
    val orderReviews: MutableList<JsonNode> = CopyOnWriteArrayList()
    val productReviews: MutableList<JsonNode> = CopyOnWriteArrayList()
    val appReviews: MutableList<JsonNode> = CopyOnWriteArrayList()

    private class ServerOrder(val node: ObjectNode, val key: Long) {
        val items = LinkedHashMap<String, ObjectNode>()
        val specs = mutableListOf<ObjectNode>()
        val devices = linkedSetOf<String>()
        val id: String get() = node.path("id").asText()
    }

    private class Fail(val code: Int, message: String) : Exception(message)

    /** Starts on the loopback address; returns the base URL the app takes, e.g. http://127.0.0.1:PORT/rest/. */
    fun start(port: Int = 0): String {
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) { handle(request) }
        })
        serverLog.fine("starting")
        server.start(InetAddress.getLoopbackAddress(), port)
        root = "http://$host:${server.port}"
        return baseUrl
    }

    val port: Int get() = server.port
    val host: String = InetAddress.getLoopbackAddress().hostAddress
    val baseUrl: String get() = "$root/rest/"

    fun shutdown() = server.shutdown()

    /** The order as held (OrderResponse shape), or null. */
    fun order(orderId: String): JsonNode? = synchronized(lock) { orders[orderId]?.let { orderInfo(it).deepCopy() } }

    /** The delivery drafts the server calculated (orderId, draftVersion, sum, deviceId), oldest first. */
    fun calculations(): List<JsonNode> = synchronized(lock) { calculated.values.map { it.deepCopy() } }

    /** The ids of the orders the server holds, oldest first. */
    fun orderIds(): List<String> = synchronized(lock) { orders.keys.toList() }

    /** The device as registered (RegisterData fields), or null. */
    fun device(deviceId: String): JsonNode? = synchronized(lock) { devices[deviceId]?.deepCopy() }

    /** The waiter opens an order at a table; returns its code, the one a guest joins it by. */
    fun openOrder(restaurantKey: Long): String = synchronized(lock) {
        newOrder(java.util.UUID.randomUUID().toString(), restaurantKey).node["code"].asText()
    }

    /** The id of the order a guest joins by this code, or null. */
    fun orderId(code: String): String? = synchronized(lock) { orders.values.firstOrNull { it.node.path("code").asText() == code }?.id }

    /** The back office changes an order's status and/or delivery status; its devices are told. */
    fun setOrderStatus(orderId: String, status: Int? = null, deliveryStatus: Int? = null) = synchronized(lock) {
        val order = orders.getValue(orderId)
        status?.let { order.node.put("status", it) }
        deliveryStatus?.let { order.node.put("deliveryStatus", it) }
        notify(order.devices, "order ${order.node.path("code").asText()}")
    }

    /** Whether the device has its WebSocket open. */
    fun socketOpen(deviceId: String): Boolean = synchronized(lock) { !sockets[deviceId].isNullOrEmpty() }

    /** The guest the server keeps for a device (Client shape), or null. */
    fun client(deviceId: String): JsonNode? = synchronized(lock) { clients[deviceId]?.deepCopy() }

    /** The back office changes a guest's account (e.g. bonusSum, accountSum, creditDepth, discount); the device is told. */
    fun updateClient(deviceId: String, vararg fields: Pair<String, Any>) = synchronized(lock) {
        val client = clients.getValue(deviceId)
        fields.forEach { (name, value) -> client.set<JsonNode>(name, json.valueToTree(value)) }
        notify(setOf(deviceId), "client")
    }

    private fun handle(req: RecordedRequest): MockResponse {
        val url = req.requestUrl
        val path = url.encodedPath().removePrefix("/rest")
        if (path.startsWith("/device") && req.getHeader("Upgrade").equals("websocket", true)) {
            return MockResponse().withWebSocketUpgrade(socket(path.removePrefix("/device").trim('/')))
        }
        // Every path under /images/ gets the same blank 64×48 PNG here, whatever picture was asked
        // for; a real image server would send the picture named.
        if (path.startsWith("/images/")) return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(image()))
        if (path == "/pay/form") return html(payForm(url.queryParameter("orderId").orEmpty()))
        if (path == "/guest/payment/success" || path == "/guest/payment/failure") {
            return html(payResult(url.queryParameter("orderId").orEmpty(), path.endsWith("success")))
        }
        val raw = req.body.readByteArray()
        val body: JsonNode = if (req.method == "POST" && req.getHeader("Content-Type").orEmpty().startsWith("application/json"))
            json.readTree(raw) ?: json.createObjectNode() else json.createObjectNode()
        val q = { name: String -> url.queryParameter(name).orEmpty() }
        val defaults = json.createObjectNode()
        return try {
            val out: ObjectNode = when (path) {
                "/tmcrest/getRestaurantsList" -> restaurants()
                "/guest/brand/get" -> ok().set<ObjectNode>("brand", commonData(q("restaurantKey").toLongOrNull() ?: 0, q("time").toLongOrNull() ?: 0, q("deviceId")))
                "/guest/device/register" -> { defaults.put("id", 0); register(body) }
                "/guest/client/save" -> saveClient(body)
                "/guest/client/recovery" -> recovery(body)
                "/guest/order/addPositions" -> addPositions(body)
                "/guest/order/calculate", "/guest/order/addDelivery" -> {
                    defaults.put("alreadyExists", 0); delivery(body, path.endsWith("addDelivery"))
                }
                "/guest/order/connection" -> { defaults.put("orderId", ""); connect(body) }
                "/guest/order/paymentRequest" -> { defaults.put("formUrl", ""); paymentRequest(body) }
                "/guest/order/addForPayment" -> { defaults.put("formUrl", ""); addForPayment(body) }
                "/guest/order/info" -> return orders[q("orderId")]?.let { respond(orderInfo(it)) }
                    ?: MockResponse().setResponseCode(404).setBody("no order ${q("orderId")}")
                "/guest/review/send" -> orderReview(parts(req, raw))
                "/guest/review/menuItem" -> productReview(body)
                "/guest/request/send" -> serviceRequest(body)
                "/booking" -> booking(body)
                "/sendReview" -> appReview(body)
                else -> return MockResponse().setResponseCode(404).setBody("unknown path $path")
            }
            respond(out)
        } catch (e: Fail) {
            respond(defaults.put("resultCode", e.code).put("resultInfo", e.message))
        } catch (e: Exception) {
            respond(defaults.put("resultCode", INTERNAL).put("resultInfo", e.toString()))
        }
    }

    // ---- directory and common data

    private fun restaurants(): ObjectNode {
        val out = ok()
        val brands = out.putArray("brands")
        data["brands"].forEach { b ->
            brands.add(b.deepCopy<ObjectNode>().put("restCount", data["restaurants"].count { it["brandId"] == b["id"] }))
        }
        val list = out.putArray("restaurants")
        data["restaurants"].forEach { r ->
            val key = r.path("restaurantKey").asLong()
            val info = list.addObject().put("id", r.path("id").asLong()).put("restaurantKey", key)
            for (f in listOf("name", "address", "phone", "image", "latitude", "longitude")) info.put(f, r[f].asText())
            info.put("host", baseUrl).put("socketHost", host).put("socketPort", server.port)
                .put("brandId", r.path("brandId").asLong()).put("bonuses", 0).put("clientId", 0)
            val newsIds = info.putArray("newsIds")
            data["news"].filter { it.path("restaurantKey").asLong() == key }.forEach { newsIds.add(it.path("id").asInt()) }
        }
        return out
    }

    private fun commonData(key: Long, time: Long, deviceId: String): ObjectNode {
        val rest = restaurant(key)
        val now = System.currentTimeMillis()
        val b = json.createObjectNode().put("date", now).put("serverDate", now).put("apiVersion", 1)
            .put("full", if (time == 0L) 1 else 0).put("needInvalidateCache", if (time == 0L) 1 else 0)
        val restaurant = b.putObject("restaurant")
        for (f in listOf("restaurantKey", "name", "address", "phone", "description", "currency", "latitude", "longitude",
            "saleType", "image", "deliveryBeginTime", "deliveryEndTime")) restaurant.set<JsonNode>(f, rest[f])
        for (f in listOf("menuTypes", "tags", "specificities", "recommendations", "requestTypes", "tables", "supportLangs",
            "deliveryTypes", "deliveryPayTypes", "logRules", "shareParams")) b.set<JsonNode>(f, data[f])
        val reviews = productReviews.filter { it.path("restaurantKey").asLong() == key }.groupBy { it.path("menuItemId").asLong() }
        val menu = b.putArray("menu")
        val menuReviews = b.putArray("menuReviews")
        data["menu"].forEach { p ->
            val mine = reviews[p.path("id").asLong()].orEmpty()
            val sum = mine.fold(BigDecimal.ZERO) { s, r -> s + num(r["value"]) }
            val rating = if (mine.isEmpty()) BigDecimal.ZERO else sum.divide(mine.size.toBigDecimal(), 2, java.math.RoundingMode.HALF_UP)
            menu.add(p.deepCopy<ObjectNode>().put("rating", rating))
            if (mine.isNotEmpty()) menuReviews.addObject().put("id", p.path("id").asLong()).put("count", mine.size).put("rating", rating).put("sum", sum.toInt())
        }
        val stopList = b.putArray("stopList")
        stop.forEach { (id, rest) -> stopList.addObject().put("id", id).put("rest", rest).put("isActive", 1) }
        val news = b.putArray("news")
        data["news"].filter { it.path("restaurantKey").asLong() == key }.forEach { n ->
            // images the server itself serves are named by path: the app gets the full address
            news.add(n.deepCopy<ObjectNode>().apply { if (path("imageUrl").asText().startsWith("/")) put("imageUrl", root + path("imageUrl").asText()) })
        }
        val social = b.putArray("socialNetworks")
        data["socialNetworks"].forEach { social.add(it.deepCopy<ObjectNode>().put("restaurantKey", key)) }
        val mine = orders.values.filter { it.key == key && deviceId in it.devices }
        b.set<JsonNode>("orders", arr(mine.map { it.node }))
        b.set<JsonNode>("orderItems", arr(mine.flatMap { it.items.values }))
        b.set<JsonNode>("orderSpecificities", arr(mine.flatMap { it.specs }))
        b.set<JsonNode>("calculatedOrders", arr(calculated.values.filter { it.path("deviceId").asText() == deviceId }))
        b.set<JsonNode>("client", clients[deviceId])
        b.setAll<JsonNode>(rest["flags"] as ObjectNode)
        return b
    }

    // ---- device and client

    private fun register(body: JsonNode): ObjectNode {
        val deviceId = need(body, "deviceId")
        restaurant(body.path("restaurantKey").asLong())
        val device = devices.getOrPut(deviceId) { json.createObjectNode().put("id", devices.size + 1L) }
        device.setAll<JsonNode>(body as ObjectNode)
        return ok().put("id", device.path("id").asLong())
    }

    private fun saveClient(body: JsonNode): ObjectNode {
        val deviceId = need(body, "deviceId")
        val info = body["clientData"] ?: throw Fail(MISSED, "clientData is required")
        need(info, "name")
        val email = info.path("email").asText()
        if (email.isNotBlank() && clients.values.any { it !== clients[deviceId] && it.path("email").asText().equals(email, true) })
            throw Fail(LOGICAL, "E-mail $email belongs to another guest")
        val client = clients.getOrPut(deviceId) {
            json.createObjectNode().put("id", ++nextClientId)
                .put("discount", "").put("bonuses", "").put("bonusSum", 0).put("accountSum", 0).put("creditDepth", 0)
                .also { it.putArray("addresses") }
        }
        for (f in listOf("name", "email", "phone")) client.put(f, info.path(f).asText())
        client.set<JsonNode>("birthDate", info["birthDate"])
        notify(setOf(deviceId), "client")
        return ok()
    }

    private fun recovery(body: JsonNode): ObjectNode {
        val deviceId = need(body, "deviceId")
        val email = need(body, "email")
        val client = clients.values.firstOrNull { it.path("email").asText().equals(email, true) }
            ?: throw Fail(LOGICAL, "No guest with e-mail $email")
        clients[deviceId] = client
        notify(setOf(deviceId), "client")
        return ok().put("resultInfo", "Guest data restored for $email")
    }

    // ---- orders

    private fun addPositions(body: JsonNode): ObjectNode {
        val deviceId = need(body, "deviceId")
        val key = body.path("restaurantKey").asLong().also { restaurant(it) }
        val orderId = need(body, "orderId")
        val order = orders[orderId]?.also { if (it.key != key) throw Fail(WRONG, "Order $orderId is in another restaurant") }
        take(order, orderId, key, deviceId, body)
        return ok()
    }

    private fun delivery(body: JsonNode, send: Boolean): ObjectNode {
        val deviceId = need(body, "deviceId")
        val key = body.path("restaurantKey").asLong()
        val flags = restaurant(key)["flags"]
        val orderData = body["orderData"] ?: throw Fail(MISSED, "orderData is required")
        val orderId = need(orderData, "id")
        val (items, specs) = priced(orderId, orderData["items"], orderData["specificities"])
        val dishes = items.filter { !dish(it.path("menuId").asLong())!!.path("isDeliveryItem").asBoolean() }
        val sum = dishes.fold(BigDecimal.ZERO) { s, i -> s + num(i["total"]) }
        val minSum = num(flags["deliveryMinSum"])
        if (sum < minSum) throw Fail(LOGICAL, "The minimum order sum is $minSum, this order is $sum")
        val total = items.fold(BigDecimal.ZERO) { s, i -> s + num(i["total"]) }
        if (!send) {
            calculated[orderId] = json.createObjectNode().put("orderId", orderId)
                .put("draftVersion", body.path("draftVersion").asLong()).put("sum", total).put("deviceId", deviceId)
            notify(setOf(deviceId), "calculated $orderId")
            return ok().putNull("formUrl").put("alreadyExists", 0)
        }
        orders[orderId]?.let { return ok().putNull("formUrl").put("alreadyExists", 1) }
        val data = body["deliveryData"] ?: throw Fail(MISSED, "deliveryData is required")
        val person = data["personData"] ?: throw Fail(MISSED, "personData is required")
        need(person, "phone")
        if (!data.path("selfDelivery").asBoolean()) need(person, "address")
        val online = body.path("merchantPayment").asBoolean()
        if (online && !flags.path("merchantAvailable").asBoolean()) throw Fail(LOGICAL, "Online payment is not available")
        val order = newOrder(orderId, key)
        order.node.put("deliveryStatus", POSTED).put("comment", data.path("deliveryComment").asText().orEmpty())
            .put("draftVersion", body.path("draftVersion").asLong())
        store(order, deviceId, items, specs)
        return ok().put("formUrl", if (online) formUrl(orderId) else null).put("alreadyExists", 0)
    }

    private fun connect(body: JsonNode): ObjectNode {
        val deviceId = need(body, "deviceId")
        val code = need(body, "orderId")
        val key = body.path("restaurantKey").asLong()
        val order = orders.values.firstOrNull { (key == 0L || it.key == key) && (it.node.path("code").asText() == code || it.node.path("visualCode").asText() == code) }
            ?: throw Fail(WRONG, "No order with code $code")
        if (order.node.path("status").asInt() == PAYED) throw Fail(LOGICAL, "Order $code is already paid")
        order.devices += deviceId
        notify(setOf(deviceId), "order $code")
        return ok().put("orderId", order.id)
    }

    private fun paymentRequest(body: JsonNode): ObjectNode {
        need(body, "deviceId")
        val order = orders[need(body, "orderId")] ?: throw Fail(WRONG, "No order ${body.path("orderId").asText()}")
        if (order.node.path("status").asInt() == PAYED) throw Fail(LOGICAL, "Order ${order.node.path("code").asText()} is already paid")
        if (order.items.isEmpty()) throw Fail(LOGICAL, "Order ${order.node.path("code").asText()} has no items")
        if (!restaurant(order.key).path("flags").path("nonDeliveryMerchantAvailable").asBoolean()) throw Fail(LOGICAL, "Online payment is not available")
        return ok().put("formUrl", formUrl(order.id))
    }

    private fun addForPayment(body: JsonNode): ObjectNode {
        val deviceId = need(body, "deviceId")
        val key = body.path("restaurantKey").asLong().also { restaurant(it) }
        val tableId = body.path("tableId").asLong()
        if (data["tables"].none { it.path("id").asLong() == tableId }) throw Fail(WRONG, "No table $tableId")
        val orderData = body["orderData"] ?: throw Fail(MISSED, "orderData is required")
        val orderId = need(orderData, "id")
        val order = take(orders[orderId], orderId, key, deviceId, orderData)
        order.node.put("uniqueTableId", tableId)
        return ok().put("formUrl", formUrl(orderId))
    }

    private fun newOrder(id: String, key: Long): ServerOrder {
        val code = ++nextCode
        val node = json.createObjectNode().put("id", id).put("code", "$code").put("visualCode", "%06d".format(code))
            .put("status", UNPAYED).put("comment", "").put("date", System.currentTimeMillis() / 1000).put("restaurantKey", "$key")
            .put("deliveryStatus", 0).put("draftVersion", 0).put("isPrePayed", 0).put("uniqueTableId", 0)
        return ServerOrder(node, key).also { orders[id] = it }
    }

    /** Adds the sent items to the order, opening it if the server does not hold it yet. */
    private fun take(order: ServerOrder?, orderId: String, key: Long, deviceId: String, body: JsonNode): ServerOrder {
        if (order != null && order.node.path("status").asInt() == PAYED) throw Fail(LOGICAL, "Order $orderId is already paid")
        val (items, specs) = priced(orderId, body["items"], body["specificities"])
        if (items.isEmpty()) throw Fail(MISSED, "No items")
        return (order ?: newOrder(orderId, key)).also { store(it, deviceId, items, specs) }
    }

    /** Checks dishes, specificities and the stop list; prices come from the menu, not from the app. */
    private fun priced(orderId: String, items: JsonNode?, specs: JsonNode?): Pair<List<ObjectNode>, List<ObjectNode>> {
        val wanted = HashMap<Long, BigDecimal>()
        val outSpecs = mutableListOf<ObjectNode>()
        val outItems = items.orEmpty().map { item ->
            val itemId = need(item, "id")
            val menuId = item.path("menuId").asLong()
            val dish = dish(menuId)?.takeIf { !it.path("isGroup").asBoolean() } ?: throw Fail(WRONG, "Unknown dish $menuId")
            val count = num(item["count"])
            if (count.signum() <= 0) throw Fail(WRONG, "Count of ${dish.path("name").asText()} must be positive")
            wanted[menuId] = (wanted[menuId] ?: BigDecimal.ZERO) + count
            var perUnit = num(dish["price"])
            specs.orEmpty().filter { it.path("itemId").asText() == itemId }.forEach { s ->
                val specId = s.path("specId").asLong()
                val spec = data["specificities"].firstOrNull { it.path("id").asLong() == specId && !it.path("isGroup").asBoolean() }
                    ?: throw Fail(WRONG, "Unknown specificity $specId")
                val gravity = spec.path("gravity").asInt()
                if (!spec.path("isCommon").asBoolean() && (spec.path("groupId").asLong() != dish.path("specGroupId").asLong()
                        || gravity < dish.path("gravityMin").asInt() || gravity > dish.path("gravityMax").asInt()))
                    throw Fail(WRONG, "${spec.path("name").asText()} does not go with ${dish.path("name").asText()}")
                val specCount = s.path("count").asInt(1)
                perUnit += num(spec["price"]) * specCount.toBigDecimal()
                outSpecs.add(json.createObjectNode().put("itemId", itemId).put("specId", specId).put("sort", s.path("sort").asInt())
                    .put("count", specCount).put("price", num(spec["price"])).put("isActive", 1))
            }
            json.createObjectNode().put("id", itemId).put("orderId", orderId).put("menuId", menuId).put("sort", item.path("sort").asLong())
                .put("course", 0).put("price", num(dish["price"])).put("count", count).put("total", perUnit * count)
                .put("date", System.currentTimeMillis()).put("guestCode", 1).put("status", ITEM_POSTED)
                .put("comment", item.path("comment").asText().orEmpty()).put("reason", "").put("isActive", 1)
        }
        wanted.forEach { (id, count) ->
            val rest = stop[id]
            if (rest != null && count > rest) throw Fail(LOGICAL, "${dish(id)!!.path("name").asText()}: only $rest left")
        }
        return outItems to outSpecs
    }

    private fun store(order: ServerOrder, deviceId: String, items: List<ObjectNode>, specs: List<ObjectNode>) {
        items.forEach { item ->
            val id = item.path("menuId").asLong()
            stop[id]?.let { stop[id] = it - num(item["count"]) }
            order.items[item.path("id").asText()] = item
            order.specs.removeAll { it["itemId"] == item["id"] }
        }
        order.specs += specs
        order.devices += deviceId
        notify(order.devices, "order ${order.node.path("code").asText()}")
    }

    private fun orderInfo(order: ServerOrder): ObjectNode = json.createObjectNode().also {
        it.set<JsonNode>("order", order.node)
        it.set<JsonNode>("orderItems", arr(order.items.values))
        it.set<JsonNode>("orderSpecificities", arr(order.specs))
    }

    private fun orderSum(order: ServerOrder) = order.items.values.fold(BigDecimal.ZERO) { s, i -> s + num(i["total"]) }

    // ---- payment pages

    private fun formUrl(orderId: String) = "$root/pay/form?orderId=$orderId"

    /**
     * The form takes no card details and charges nothing: its Pay link leads straight to the
     * success page.
     */
    private fun payForm(orderId: String): String {
        val order = orders[orderId] ?: return "<html><body><p>No order $orderId</p></body></html>"
        return "<html><body><h3>Order ${order.node.path("visualCode").asText()}</h3><p>To pay: ${orderSum(order)} " +
            "${restaurant(order.key).path("currency").asText()}</p><a id=\"pay\" href=\"$root/guest/payment/success?orderId=$orderId\">Pay</a> " +
            "<a id=\"cancel\" href=\"$root/guest/payment/failure?orderId=$orderId\">Cancel</a></body></html>"
    }

    private fun payResult(orderId: String, success: Boolean): String {
        val order = orders[orderId]
        if (success && order != null) {
            // Loading the success page is enough to mark the order paid and prepaid and to tell
            // its devices; no payment provider confirms it, unlike a real online payment.
            order.node.put("status", PAYED).put("isPrePayed", 1)
            notify(order.devices, "order ${order.node.path("code").asText()} paid")
        }
        val text = if (order == null) "No order $orderId" else if (success) "Payment accepted" else "Payment declined"
        return "<html><body><p>$text</p></body></html>"
    }

    // ---- reviews, requests, booking

    private fun orderReview(parts: List<Triple<String, String, ByteArray>>): ObjectNode {
        val dataPart = parts.firstOrNull { it.first == "reviewData" } ?: throw Fail(MISSED, "reviewData is required")
        val review = json.readTree(dataPart.third) as ObjectNode
        need(review, "deviceId")
        val criteria = review["review"]?.get("criteria") ?: throw Fail(MISSED, "review is required")
        if (num(criteria["speedService"]).signum() <= 0 && num(criteria["dishesQuality"]).signum() <= 0) throw Fail(MISSED, "A rating is required")
        val photos = review.putArray("photos")
        parts.filter { it.second.isNotEmpty() }.forEach { photos.addObject().put("part", it.first).put("fileName", it.second).put("size", it.third.size) }
        orderReviews.add(review)
        return ok()
    }

    private fun productReview(body: JsonNode): ObjectNode {
        need(body, "deviceId")
        val menuItemId = body.path("menuItemId").asLong()
        if (dish(menuItemId)?.takeIf { !it.path("isGroup").asBoolean() } == null) throw Fail(WRONG, "Unknown dish $menuItemId")
        if (num(body["value"]).signum() <= 0) throw Fail(MISSED, "A rating is required")
        productReviews.add(body)
        return ok()
    }

    private fun serviceRequest(body: JsonNode): ObjectNode {
        need(body, "deviceId")
        restaurant(body.path("restaurantKey").asLong())
        val id = body.path("requestId").asLong()
        data["requestTypes"].firstOrNull { it.path("id").asLong() == id && !it.path("isGroup").asBoolean() } ?: throw Fail(WRONG, "Unknown request type $id")
        serviceRequests.add(body)
        return ok()
    }

    private fun booking(body: JsonNode): ObjectNode {
        need(body, "deviceId")
        if (!restaurant(body.path("restaurantKey").asLong()).path("flags").path("isBookingSupported").asBoolean()) throw Fail(LOGICAL, "Booking is not supported")
        need(body, "phone")
        if ((body.path("date").asLong()) <= System.currentTimeMillis() / 1000) throw Fail(WRONG, "The date must be in the future")
        if ((body.path("guestCount").asInt()) <= 0) throw Fail(MISSED, "guestCount is required")
        bookings.add(body)
        return ok()
    }

    private fun appReview(body: JsonNode): ObjectNode {
        need(body, "deviceId")
        if (num(body["rating"]).signum() <= 0) throw Fail(MISSED, "A rating is required")
        appReviews.add(body)
        return ok()
    }

    // ---- socket

    private fun socket(deviceId: String) = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            synchronized(lock) {
                sockets.getOrPut(deviceId) { mutableListOf() } += webSocket
                missed.remove(deviceId)?.let { webSocket.send(it) }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            synchronized(lock) { sockets[deviceId]?.remove(webSocket) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            synchronized(lock) { sockets[deviceId]?.remove(webSocket) }
        }
    }

    /** Tells each device that its data changed on the server (DATA_UPDATED). */
    private fun notify(deviceIds: Collection<String>, what: String) {
        val frame = json.createObjectNode().put("type", DATA_UPDATED).put("messages", what).toString()
        deviceIds.forEach { id -> if (sockets[id].orEmpty().count { it.send(frame) } == 0) missed[id] = frame }
    }

    // ---- helpers

    /** A small picture for every image the server serves (news pictures). */
    private fun image(): ByteArray = java.io.ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    private fun restaurant(key: Long) = data["restaurants"].firstOrNull { it.path("restaurantKey").asLong() == key }
        ?: throw Fail(WRONG, "Unknown restaurant $key")

    private fun dish(id: Long) = data["menu"].firstOrNull { it.path("id").asLong() == id }

    private fun need(node: JsonNode, field: String): String =
        node[field]?.asText()?.takeIf { it.isNotBlank() } ?: throw Fail(MISSED, "$field is required")

    private fun ok() = json.createObjectNode().put("resultCode", 0).put("resultInfo", "OK")

    private fun respond(node: JsonNode) = MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(node.toString())

    private fun html(text: String) = MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(text)

    /** Multipart parts as (name, file name, bytes); okhttp 3 has no multipart reader. */
    private fun parts(req: RecordedRequest, raw: ByteArray): List<Triple<String, String, ByteArray>> {
        val boundary = req.getHeader("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyList()
        return String(raw, Charsets.ISO_8859_1).split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { part ->
            val head = part.substringBefore("\r\n\r\n")
            val field = { name: String -> Regex("$name=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty() }
            Triple(field(" name"), field("filename"), part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    private fun JsonNode?.orEmpty(): List<JsonNode> = this?.toList().orEmpty()

    private fun arr(nodes: Collection<JsonNode>): ArrayNode = json.createArrayNode().addAll(nodes)

    private fun num(node: JsonNode?): BigDecimal = node?.asText()?.toBigDecimalOrNull() ?: BigDecimal.ZERO

    companion object {
        private const val MISSED = 1
        private const val WRONG = 2
        private const val LOGICAL = 32
        private const val INTERNAL = 64
        private const val UNPAYED = 0
        private const val PAYED = 1
        private const val POSTED = 1
        private const val ITEM_POSTED = 10
        private const val DATA_UPDATED = 1

        /** Held so the quieter level stays: MockWebServer logs every request at INFO. */
        private val serverLog = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }

        fun loadData(): JsonNode = GuestServer::class.java.getResourceAsStream("guest-data.json").use { ObjectMapper().readTree(it) }

        /** Starts the stand-in on its own (optional port argument) and prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = GuestServer()
            println("Guest server stand-in: " + server.start(args.firstOrNull()?.toInt() ?: 0))
            Thread.currentThread().join()
        }
    }
}
