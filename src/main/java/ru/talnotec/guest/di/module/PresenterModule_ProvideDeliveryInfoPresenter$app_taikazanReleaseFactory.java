/*
 * Supplies DeliveryInfoPresenter instances by delegating to
 * PresenterModule.provideDeliveryInfoPresenter. The constructor or the static create method
 * captures the module and seven providers. Each get() call then resolves every provider, hands the
 * results to the module method and rejects a null result. Nothing is cached here, so whether
 * callers share one presenter depends on the module method and on any scoping applied around this
 * factory.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.DeliveryInfoPresenter;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;
import ru.talnotec.guest.presentation.storage.Cache;

public final class PresenterModule_ProvideDeliveryInfoPresenter$app_taikazanReleaseFactory implements Factory<DeliveryInfoPresenter> {
  /**
   * Module whose provideDeliveryInfoPresenter method builds the presenter; it is called again on
   * every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<OrderDataBuilder> orderDataBuilderProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<PrefsContract> prefsContractProvider;

  /**
   * Stores the references as given, with no null checks, so a null module or provider first shows
   * up as a NullPointerException inside get().
   */
  public PresenterModule_ProvideDeliveryInfoPresenter$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Cache> cacheProvider, Provider<OrderDataBuilder> orderDataBuilderProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.cacheProvider = cacheProvider;
    this.orderDataBuilderProvider = orderDataBuilderProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.prefsContractProvider = prefsContractProvider;
  }

  @Override
  public DeliveryInfoPresenter get() {
    // Java evaluates arguments left to right, so providers are resolved in parameter order, from
    // context to prefs contract. If one throws, the later ones are not touched and the module
    // method is not called.
    DeliveryInfoPresenter provided = module.provideDeliveryInfoPresenter(contextProvider.get(), dispatcherProvider.get(), cacheProvider.get(), orderDataBuilderProvider.get(), restaurantsInteractorProvider.get(), ordersInteractorProvider.get(), prefsContractProvider.get());
    // Throws NullPointerException with this message if the module method returned null, so callers
    // never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static shortcut for the constructor that exposes the result only through the Factory
   * interface.
   */
  public static Factory<DeliveryInfoPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Cache> cacheProvider, Provider<OrderDataBuilder> orderDataBuilderProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    return new PresenterModule_ProvideDeliveryInfoPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, cacheProvider, orderDataBuilderProvider, restaurantsInteractorProvider, ordersInteractorProvider, prefsContractProvider);
  }
}
