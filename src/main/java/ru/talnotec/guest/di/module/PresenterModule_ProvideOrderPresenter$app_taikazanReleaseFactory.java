/*
 * Supplies OrderPresenter instances by resolving seven providers and passing their results to
 * PresenterModule.provideOrderPresenter. The inputs are a context, a dispatcher, the restaurants,
 * products and orders interactors, an OrderDataBuilder and the prefs contract. Construction only
 * records the references. Every get() repeats the resolution and the module call, so reuse of a
 * presenter is decided by the module or by scoping around this factory, not here.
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
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;
import ru.talnotec.guest.presentation.order.OrderPresenter;

public final class PresenterModule_ProvideOrderPresenter$app_taikazanReleaseFactory implements Factory<OrderPresenter> {
  /**
   * Module whose provideOrderPresenter is invoked on each get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * Provider of the builder type produced by the OrderDataBuilder factory in this package. Whether
   * the same builder reaches this and other presenters depends on how that provider is bound.
   */
  private final Provider<OrderDataBuilder> orderDataBuilderProvider;

  private final Provider<PrefsContract> prefsContractProvider;

  /**
   * Stores the module and providers unchanged, with no null checks, so a null first fails inside
   * get().
   */
  public PresenterModule_ProvideOrderPresenter$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider,
      Provider<PrefsContract> prefsContractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.orderDataBuilderProvider = orderDataBuilderProvider;
    this.prefsContractProvider = prefsContractProvider;
  }

  @Override
  public OrderPresenter get() {
    // Java evaluates the arguments left to right, so resolution runs from context through prefs
    // contract. If, say, the orders interactor provider throws, the builder and prefs providers
    // are never queried and the module method is not called.
    OrderPresenter provided = module.provideOrderPresenter(contextProvider.get(), dispatcherProvider.get(), restaurantsInteractorProvider.get(), productsInteractorProvider.get(), ordersInteractorProvider.get(), orderDataBuilderProvider.get(), prefsContractProvider.get());
    // Throws NullPointerException with this message if the module returned null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static shortcut for the constructor. It forwards the arguments positionally, so the order of
   * its parameters must stay in step with the constructor's.
   */
  public static Factory<OrderPresenter> create(PresenterModule module, Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider,
      Provider<PrefsContract> prefsContractProvider) {
    return new PresenterModule_ProvideOrderPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, restaurantsInteractorProvider, productsInteractorProvider, ordersInteractorProvider, orderDataBuilderProvider, prefsContractProvider);
  }
}
