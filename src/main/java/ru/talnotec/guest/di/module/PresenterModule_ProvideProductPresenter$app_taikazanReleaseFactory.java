/*
 * Builds a ProductPresenter on demand by pulling six dependencies from their providers and passing
 * them to PresenterModule.provideProductPresenter. Creating the object, directly or through
 * create, only stores references, and nothing is resolved until get() runs. Each get() reads every
 * provider again and calls the module method again, with no caching here, then rejects a null
 * result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.ProductPresenter;

public final class PresenterModule_ProvideProductPresenter$app_taikazanReleaseFactory
    implements Factory<ProductPresenter> {
  /**
   * Module whose provideProductPresenter builds the presenter; the same module instance serves
   * every get() call.
   */
  private final PresenterModule module;

  /**
   * Read afresh on every get(). Holding the Provider rather than a Context delays resolution until
   * a presenter is actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<PrefsContract> prefsContractProvider;

  public PresenterModule_ProvideProductPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.prefsContractProvider = prefsContractProvider;
  }

  @Override
  public ProductPresenter get() {
    // Providers are read in parameter order: context, dispatcher, products, orders, restaurants,
    // prefs. If one throws, the later ones are skipped and the module is never called.
    ProductPresenter provided =
        module.provideProductPresenter(
            contextProvider.get(),
            dispatcherProvider.get(),
            productsInteractorProvider.get(),
            ordersInteractorProvider.get(),
            restaurantsInteractorProvider.get(),
            prefsContractProvider.get());
    // A null from the module becomes a NullPointerException with this message, so get() never
    // returns null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static twin of the constructor that hands the instance back typed only as Factory.
   */
  public static Factory<ProductPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    return new PresenterModule_ProvideProductPresenter$app_taikazanReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        restaurantsInteractorProvider,
        prefsContractProvider);
  }
}
