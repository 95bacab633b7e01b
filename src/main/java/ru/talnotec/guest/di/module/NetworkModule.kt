package ru.talnotec.guest.di.module

import dagger.Module
import dagger.Provides
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.model.talnotec.socket.implementation.WebSocketConnector
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.messaging.GuestMessaging
import ru.talnotec.util.subscribeOnIoCompletable

@Module
class NetworkModule {

    /**
     * Each connector gets its own OkHttpClient because the client provider below is unscoped.
     */
    @Provides
    fun provideServerConnector(client: OkHttpClient, dispatcher: Dispatcher, prefs: PrefsContract): ServerConnector {
        return WebSocketConnector(client, dispatcher, prefs)
    }

    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        // Reads that stall for more than three seconds fail with a timeout instead of blocking the
        // socket.
        return OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .build()
    }

    @Provides
    fun provideMessaging(): Messaging {
        return GuestMessaging()
    }

    /**
     * Runs once each time the module is constructed, before any provider is called.
     */
    init {
        val warmUp = Completable.fromCallable {
            // warm up the Jackson mapper in the background; failures are ignored
            JacksonConfigurator.warmUp()
        }
        // The empty error handler keeps a warm-up failure from reaching the global RxJava error
        // handler.
        warmUp.subscribeOnIoCompletable()
                .subscribe({}, {})
    }

}
