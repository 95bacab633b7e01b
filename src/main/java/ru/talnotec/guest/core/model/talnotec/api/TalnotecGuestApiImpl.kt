/*
 * Supplies GuestApi clients built with Retrofit, an RxJava2 call adapter and a Jackson converter
 * over an OkHttp client with fixed timeouts. The built API is cached together with the base URL it
 * was made for. guestApi reads preferences on every access: when the stub flag is set it returns
 * the injected stub, otherwise it asks getGuestApi for the stored base URL.
 */
package ru.talnotec.guest.core.model.talnotec.api

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub
import ru.talnotec.guest.core.model.talnotec.mapper.JacksonConfigurator
import ru.talnotec.guest.core.storage.preference.PrefsContract

class TalnotecGuestApiImpl @Inject constructor(
    val prefs: PrefsContract,
    val talnotecGuestApiStub: TalnotecGuestApiStub)
    : TalnotecApi {



    /**
     * Connect gets 5 seconds, reads and writes 10 seconds each.
     */
    companion object {
        private const val CONNECT_TIMEOUT_SECONDS = 5L
        private const val WRITE_TIMEOUT_SECONDS = 10L
        private const val READ_TIMEOUT_SECONDS = 10L
    }


    /**
     * Cached Retrofit API, valid only for the URL held in guestBaseUri.
     */
    private var talnotecGuestApi: GuestApi? = null
    private var guestBaseUri: String


    init {
        guestBaseUri = prefs.connection.baseUrl
    }

    /**
     * Retrofit's builder throws IllegalArgumentException when the base URL is malformed or its
     * path lacks a trailing slash.
     */
    @Throws(IllegalArgumentException::class)
    private fun getRetrofit(baseUrl: String): Retrofit {
        val retrofit: Retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(JacksonConfigurator.mapper))
                .build()

        return retrofit
    }


    /**
     * Each call creates a fresh OkHttpClient, so every rebuilt API gets its own connection pool.
     */
    internal fun client(): OkHttpClient {

        val client = OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
        return client
    }


    // Rebuilds the API only when the base URL changes or nothing is cached yet
    override fun getGuestApi(baseUrl: String): GuestApi {
        // guestBaseUri starts as the stored URL, so the first call with that same URL still builds
        // because the cache is null; a call with another URL replaces both fields.
        if (baseUrl != guestBaseUri || talnotecGuestApi == null) {
            guestBaseUri = baseUrl
            talnotecGuestApi = getRetrofit(guestBaseUri).create(GuestApi::class.java)
        }
        return talnotecGuestApi!!
    }

    override val guestApi: GuestApi get() {
        return if (prefs.connection.isStub) {
            talnotecGuestApiStub
        } else {
            getGuestApi(prefs.connection.baseUrl)
        }
    }
}
