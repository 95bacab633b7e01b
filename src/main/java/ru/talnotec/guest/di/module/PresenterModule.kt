/*
 * Builds the presentation layer's presenters, plus the Cache and OrderDataBuilder that some of
 * them take as dependencies. Each provider takes its dependencies as parameters, which Dagger
 * resolves by type from the graph (Context, Dispatcher, the three interactors, MessageMonitor and
 * the PrefsContract bindings), and passes them straight to a constructor with no other work. No
 * provider has a scope annotation, so Dagger calls the method again for every injection and each
 * consumer gets a fresh object. Cache and OrderDataBuilder are provided here and fed into the
 * navigation, delivery, order and checkout presenters, so those chains resolve inside this module.
 */
package ru.talnotec.guest.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.interactor.ProductsInteractor
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.guest.presentation.AboutAppPresenter
import ru.talnotec.guest.presentation.BookingPresenter
import ru.talnotec.guest.presentation.ClientPresenter
import ru.talnotec.guest.presentation.DeliveryInfoPresenter
import ru.talnotec.guest.presentation.FavoritesPresenter
import ru.talnotec.guest.presentation.ItemEditorPresenter
import ru.talnotec.guest.presentation.NavigationPresenter
import ru.talnotec.guest.presentation.NewsListPresenter
import ru.talnotec.guest.presentation.NewsPresenter
import ru.talnotec.guest.presentation.NotifPresenter
import ru.talnotec.guest.presentation.OrderCheckoutPresenter
import ru.talnotec.guest.presentation.ProductPresenter
import ru.talnotec.guest.presentation.ProductsPresenter
import ru.talnotec.guest.presentation.RestaurantPresenter
import ru.talnotec.guest.presentation.RestaurantRatingPresenter
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.SearchPresenter
import ru.talnotec.guest.presentation.SearchProductsPresenter
import ru.talnotec.guest.presentation.SelectAddressPresenter
import ru.talnotec.guest.presentation.SettingsPresenter
import ru.talnotec.guest.presentation.SpecifPresenter
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder
import ru.talnotec.guest.presentation.messaging.MessageMonitor
import ru.talnotec.guest.presentation.order.OrderPresenter
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter
import ru.talnotec.guest.presentation.storage.Cache
import ru.talnotec.guest.presentation.storage.CacheImpl

/**
 * Holds no state and has a no-argument constructor, so the component can create the module itself.
 */
@Module
class PresenterModule {

    /**
     * Exposes CacheImpl only as the Cache interface. Because the binding is unscoped,
     * NavigationPresenter and DeliveryInfoPresenter each receive their own CacheImpl, so no state
     * passes between them through the object itself.
     */
    @Provides
    fun provideCache(
        context: Context
    ): Cache {
        return CacheImpl(context)
    }

    /**
     * ProductsPresenter, SearchProductsPresenter and FavoritesPresenter take the same five
     * dependencies in the same order. A constructor change in one class does not carry over to the
     * other providers.
     */
    @Provides
    fun provideProductsPresenter(
            context: Context,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor,
            ordersInteractor: OrdersInteractor,
            restaurantsInteractor: RestaurantsInteractor
    ): ProductsPresenter {
        return ProductsPresenter(
                context,
                dispatcher,
                productsInteractor,
                ordersInteractor,
                restaurantsInteractor
        )
    }

    @Provides
    fun provideSearchProductsPresenter(
        context: Context,
        dispatcher: Dispatcher,
        productsInteractor: ProductsInteractor,
        ordersInteractor: OrdersInteractor,
        restaurantsInteractor: RestaurantsInteractor
    ): SearchProductsPresenter {
        return SearchProductsPresenter(
            context,
            dispatcher,
            productsInteractor,
            ordersInteractor,
            restaurantsInteractor
        )
    }

    /**
     * NewsPresenter, SelectAddressPresenter, SettingsPresenter and NewsListPresenter share the
     * (Context, Dispatcher, RestaurantsInteractor) shape, so a new dependency on one of them
     * touches only its own provider.
     */
    @Provides
    fun provideNewsPresenter(
            context: Context,
            dispatcher: Dispatcher,
            restaurantsInteractor: RestaurantsInteractor
    ): NewsPresenter {
        return NewsPresenter(
            context,
            dispatcher,
            restaurantsInteractor
        )
    }

    @Provides
    fun provideSelectAddressPresenter(
        context: Context,
        dispatcher: Dispatcher,
        restaurantsInteractor: RestaurantsInteractor
    ): SelectAddressPresenter {
        return SelectAddressPresenter(
            context,
            dispatcher,
            restaurantsInteractor
        )
    }

    @Provides
    fun provideSettingsPresenter(
        context: Context,
        dispatcher: Dispatcher,
        restaurantsInteractor: RestaurantsInteractor
    ): SettingsPresenter {
        return SettingsPresenter(
            context,
            dispatcher,
            restaurantsInteractor
        )
    }

    /**
     * The only provided object here that takes no Dispatcher. It is injected into OrderPresenter,
     * DeliveryInfoPresenter and OrderCheckoutPresenter, and each gets a separate instance because
     * the binding is unscoped. State one presenter builds up in its builder is therefore not seen
     * by the others through this graph.
     */
    @Provides
    fun provideOrderDataBuilder(
        context: Context,
        restaurantsInteractor: RestaurantsInteractor,
        productsInteractor: ProductsInteractor,
        ordersInteractor: OrdersInteractor
    ): OrderDataBuilder {
        return OrderDataBuilder(
            context,
            restaurantsInteractor,
            productsInteractor,
            ordersInteractor
        )
    }

    @Provides
    fun provideItemEditorPresenter(
        context: Context,
        dispatcher: Dispatcher,
        productsInteractor: ProductsInteractor,
        ordersInteractor: OrdersInteractor
    ): ItemEditorPresenter {
        return ItemEditorPresenter(
            context,
            dispatcher,
            productsInteractor,
            ordersInteractor
        )
    }

    @Provides
    fun provideNewsListPresenter(
        context: Context,
        dispatcher: Dispatcher,
        restaurantsInteractor: RestaurantsInteractor
    ): NewsListPresenter {
        return NewsListPresenter(
            context,
            dispatcher,
            restaurantsInteractor
        )
    }

    /**
     * The parameter named interactor is the RestaurantsInteractor. This presenter also gets
     * MessageMonitor and the full PrefsContract aggregate.
     */
    @Provides
    fun provideRestaurantsPresenter(
            context: Context,
            dispatcher: Dispatcher,
            messageMonitor: MessageMonitor,
            interactor: RestaurantsInteractor,
            prefs: PrefsContract
    ): RestaurantsPresenter {
        return RestaurantsPresenter(
                context,
                dispatcher,
                messageMonitor,
                interactor,
                prefs
        )
    }

    @Provides
    fun provideSpecifPresenter(
            context: Context,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor
    ): SpecifPresenter {
        return SpecifPresenter(
                context,
                dispatcher,
                productsInteractor
        )
    }

    /**
     * The provider lists messageMonitor before cache, but the constructor takes cache third and
     * messageMonitor fourth. Dagger matches provider parameters by type, so their order is free.
     * The constructor call is positional and must follow NavigationPresenter's declared order.
     * Since the two types differ, a swap fails to compile rather than passing the wrong object.
     */
    @Provides
    fun provideNavigationPresenter(
        context: Context,
        dispatcher: Dispatcher,
        messageMonitor: MessageMonitor,
        cache: Cache,
        restaurantsInteractor: RestaurantsInteractor,
        ordersInteractor: OrdersInteractor,
        prefs: PrefsContract
    ): NavigationPresenter {
        return NavigationPresenter(
                context,
                dispatcher,
                cache,
                messageMonitor,
                restaurantsInteractor,
                ordersInteractor,
                prefs
        )
    }

    /**
     * BookingPresenter and AboutAppPresenter use the one-line form with the same three
     * dependencies; restInteractor is the RestaurantsInteractor.
     */
    @Provides
    fun provideBookingPresenter(
            context: Context,
            dispatcher: Dispatcher,
            restInteractor: RestaurantsInteractor
    ): BookingPresenter {
        return BookingPresenter(context, dispatcher, restInteractor)
    }

    @Provides
    fun provideFavoritesPresenter(
            context: Context,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor,
            ordersInteractor: OrdersInteractor,
            restaurantsInteractor: RestaurantsInteractor
    ): FavoritesPresenter {
        return FavoritesPresenter(
                context,
                dispatcher,
                productsInteractor,
                ordersInteractor,
                restaurantsInteractor
        )
    }

    /**
     * orderDataBuilder resolves to provideOrderDataBuilder above, so building an OrderPresenter
     * also builds a new builder with its own interactors. The constructor takes the builder third,
     * ahead of the interactors, which differs from the provider's parameter order.
     */
    @Provides
    fun provideOrderPresenter(
            context: Context,
            dispatcher: Dispatcher,
            restaurantsInteractor: RestaurantsInteractor,
            productsInteractor: ProductsInteractor,
            ordersInteractor: OrdersInteractor,
            orderDataBuilder: OrderDataBuilder,
            prefs: PrefsContract
    ): OrderPresenter {

        return OrderPresenter(
                context,
                dispatcher,
                orderDataBuilder,
                restaurantsInteractor,
                productsInteractor,
                ordersInteractor,
                prefs
        )
    }

    /**
     * The widest consumer here: it takes both module-local objects, Cache and OrderDataBuilder,
     * each a new instance per injection, along with the full preferences aggregate.
     */
    @Provides
    fun provideDeliveryInfoPresenter(
            context: Context,
            dispatcher: Dispatcher,
            cache: Cache,
            dataBuilder: OrderDataBuilder,
            restaurantsInteractor: RestaurantsInteractor,
            ordersInteractor: OrdersInteractor,
            preferences: PrefsContract
    ): DeliveryInfoPresenter {
        return DeliveryInfoPresenter(
                context,
                dispatcher,
                cache,
                dataBuilder,
                restaurantsInteractor,
                ordersInteractor,
                preferences
        )
    }

    @Provides
    fun provideRestaurantPresenter(
            context: Context,
            dispatcher: Dispatcher,
            restaurantsInteractor: RestaurantsInteractor,
            prefs: PrefsContract
    ): RestaurantPresenter {
        return RestaurantPresenter(
                context,
                dispatcher,
                restaurantsInteractor,
                prefs
        )
    }

    @Provides
    fun provideClientPresenter(
            context: Context,
            dispatcher: Dispatcher,
            restaurantsInteractor: RestaurantsInteractor,
            messageMonitor: MessageMonitor,
            preferences: PrefsContract
    ): ClientPresenter {
        return ClientPresenter(
                context,
                dispatcher,
                restaurantsInteractor,
                messageMonitor,
                preferences
        )
    }

    /**
     * Dagger keys the binding by the return type OrdersHistoryPresenter, so the shorter method
     * name has no effect on injection.
     */
    @Provides
    fun provideHistoryPresenter(
            context: Context,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor,
            ordersInteractor: OrdersInteractor
    ): OrdersHistoryPresenter {
        return OrdersHistoryPresenter(
                context,
                dispatcher,
                productsInteractor,
                ordersInteractor
        )
    }

    /**
     * The constructor takes restaurantsInteractor before ordersInteractor, the reverse of the
     * provider's parameters. When adding arguments, keep the call in the constructor's declared
     * order.
     */
    @Provides
    fun provideProductPresenter(
            context: Context,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor,
            ordersInteractor: OrdersInteractor,
            restaurantsInteractor: RestaurantsInteractor,
            prefs: PrefsContract
    ): ProductPresenter {
        return ProductPresenter(
                context,
                dispatcher,
                productsInteractor,
                restaurantsInteractor,
                ordersInteractor,
                prefs
        )
    }

    @Provides
    fun provideSearchPresenter(
            context: Context,
            dispatcher: Dispatcher,
            productsInteractor: ProductsInteractor
    ): SearchPresenter {
        return SearchPresenter(
                context,
                dispatcher,
                productsInteractor
        )
    }

    @Provides
    fun provideAboutAppPresenter(
        context: Context,
        dispatcher: Dispatcher,
        restInteractor: RestaurantsInteractor
    ): AboutAppPresenter {
        return AboutAppPresenter(context, dispatcher, restInteractor)
    }

    /**
     * Unlike the other restaurant-facing presenters, this one is given OrdersInteractor and no
     * RestaurantsInteractor.
     */
    @Provides
    fun provideRestaurantRatingPresenter(
            context: Context,
            dispatcher: Dispatcher,
            ordersInteractor: OrdersInteractor
    ): RestaurantRatingPresenter {
        return RestaurantRatingPresenter(
                context,
                dispatcher,
                ordersInteractor
        )
    }

    /**
     * The only presenter here given PrefsContract.Connection alone instead of the PrefsContract
     * aggregate. That type is a separate Dagger key, so this presenter does not depend on the
     * session or UI prefs.
     */
    @Provides
    fun provideNotifPresenter(
            context: Context,
            dispatcher: Dispatcher,
            connectionPrefs: PrefsContract.Connection,
            ordersInteractor: OrdersInteractor,
            messageMonitor: MessageMonitor
    ): NotifPresenter {
        return NotifPresenter(
                context,
                dispatcher,
                connectionPrefs,
                ordersInteractor,
                messageMonitor
        )
    }

    /**
     * Gets no interactor directly. It reaches restaurants, products and orders only through the
     * OrderDataBuilder, which provideOrderDataBuilder constructs with all three.
     */
    @Provides
    fun provideOrderCheckoutPresenter(
            context: Context,
            dispatcher: Dispatcher,
            orderDataBuilder: OrderDataBuilder
    ): OrderCheckoutPresenter {
        return OrderCheckoutPresenter(
                context,
                dispatcher,
                orderDataBuilder
        )
    }
}
