/*
 * Builds the three interactors from shared infrastructure. The restaurants and products
 * interactors take the API, preferences, database and Context directly. The orders interactor also
 * needs both of the others, so Dagger resolves ProductsInteractor and RestaurantsInteractor
 * through the providers here before it calls provideOrdersInteractor.
 */
package ru.talnotec.guest.di.module

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.interactor.implementation.OrdersInteractorImpl
import ru.talnotec.guest.core.interactor.implementation.ProductsInteractorImpl
import ru.talnotec.guest.core.interactor.implementation.RestaurantsInteractorImpl
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto
import ru.talnotec.guest.core.model.talnotec.socket.Messaging
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector
import ru.talnotec.guest.core.storage.GuestDatabase
import ru.talnotec.guest.core.storage.preference.PrefsContract

@Module
class InteractorModule {

    /**
     * Only this interactor receives the socket pieces (ServerConnector, Messaging, Crypto). It
     * also gets the Dispatcher, which the orders interactor receives too.
     */
    @Provides
    fun provideRestaurantsInteractor(
            dispatcher: Dispatcher,
            preferences: PrefsContract,
            talnotecApi: TalnotecApi,
            crypto: Crypto,
            messaging: Messaging,
            serverConnector: ServerConnector,
            database: GuestDatabase,
            context: Context
    ): RestaurantsInteractor {
        // The constructor takes its arguments in a different order from this method's parameters,
        // with serverConnector third and talnotecApi sixth. Keep the positions in step with
        // RestaurantsInteractorImpl when editing.
        return RestaurantsInteractorImpl(
                dispatcher,
                preferences,
                serverConnector,
                crypto,
                messaging,
                talnotecApi,
                database,
                context
        )
    }

    @Provides
    fun provideProductsInteractor(
            context: Context,
            preferences: PrefsContract,
            talnotecApi: TalnotecApi,
            database: GuestDatabase
    ): ProductsInteractor {
        return ProductsInteractorImpl(
                context,
                preferences,
                talnotecApi,
                database
        )
    }

    /**
     * With no scope annotation, each OrdersInteractor gets freshly provided ProductsInteractor and
     * RestaurantsInteractor instances rather than ones shared with other injection sites.
     */
    @Provides
    fun provideOrdersInteractor(
            context: Context,
            preferences: PrefsContract,
            talnotecApi: TalnotecApi,
            database: GuestDatabase,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor,
            restaurantsInteractor: RestaurantsInteractor
    ): OrdersInteractor {
        return OrdersInteractorImpl(
                context,
                preferences,
                talnotecApi,
                database,
                dispatcher,
                productsInteractor,
                restaurantsInteractor
        )
    }

}
