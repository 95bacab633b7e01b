/*
 * Keeps an OkHttp web socket open to a host and port read from connection preferences, and
 * republishes everything it sees as Message events on one PublishSubject. The class is its own
 * socket listener: onOpen stores the socket and emits CONNECT, onMessage parses text into a
 * Message, and onFailure or an abnormal onClosed clears the socket and emits DISCONNECT. Three
 * triggers call connect(): a change to the URL or port key, a DISCONNECT seen while no socket is
 * current, and a fixed timer. connect() closes the current socket before opening a new one.
 */
package ru.talnotec.guest.core.model.talnotec.socket.implementation

import com.fasterxml.jackson.databind.ObjectMapper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator
import ru.talnotec.guest.core.model.talnotec.socket.Message
import ru.talnotec.guest.core.model.talnotec.socket.MessageType
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.preference.PrefsContract

class WebSocketConnector(
        private val client: OkHttpClient,
        private val dispatcher: Dispatcher,
        private val prefs: PrefsContract
): WebSocketListener(), ServerConnector {

    private var socket: WebSocket? = null
    private val messagesBus = PublishSubject.create<Message>()
    private val mapper: ObjectMapper = JacksonConfigurator.mapper

    init {
        // startWith makes the first connect happen at construction, and the 200 ms debounce folds
        // a URL write and a port write made together into one connect.
        Flowable.merge(prefs.connection.observeKey("SOCKET_SERVER_URL"), prefs.connection.observeKey("SOCKET_SERVER_PORT"))
            .startWith(0L)
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe { connect() }

        // Only a DISCONNECT with no current socket counts, and the 10 s debounce turns a burst of
        // failures into a single retry 10 s after the last one.
        getMessages().filter { it.type == MessageType.DISCONNECT && socket == null }
            .debounce(10_000, TimeUnit.MILLISECONDS)
            .subscribe({ connect() }, { dispatcher.logError(it) })

        // periodic reconnect
        Observable.interval(120_000, TimeUnit.MILLISECONDS).subscribe { connect() }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        // The identity check keeps a newer socket's reference when an older socket finishes
        // closing.
        if (this.socket === webSocket) this.socket = null
        // 1000 is a normal closure
        if (code != 1000) {
            messagesBus.onNext(Message(type = MessageType.DISCONNECT))
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        this.socket = null
        dispatcher.logError(t)
        messagesBus.onNext(Message(type = MessageType.DISCONNECT))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        handleRawMessage(text)
    }

    override fun onOpen(webSocket: WebSocket, response: Response?) {
        super.onOpen(webSocket, response)
        this.socket = webSocket
        messagesBus.onNext(Message(type = MessageType.CONNECT))
    }

    private fun connect() {
        socket?.close(1000, "reconnection")
        val url = prefs.connection.socketServerUrl
        val port = prefs.connection.socketServerPort
        val deviceId = prefs.device.deviceId
        // A blank URL or a port of zero or less opens nothing, though the old socket has already
        // been closed.
        if (url.isNotBlank() && port > 0) {
            val request = Request.Builder().url("ws://$url:$port/device$deviceId/").build()
            client.newWebSocket(request, this)
        }
    }

    override fun getMessages(): Flowable<Message> = messagesBus.toFlowable(BackpressureStrategy.BUFFER)

    private fun handleRawMessage(rawMessage: String) {
        // Unparseable text still reaches subscribers, as UNKNOWN_SERVER_MESSAGE.
        val message = try { mapper.readValue(rawMessage, Message::class.java) }
        catch (ce: Exception) {
            dispatcher.logError(ce)
            Message(type = MessageType.UNKNOWN_SERVER_MESSAGE)
        }
        messagesBus.onNext(message)
    }

}
