/*
 * Supplies NavigationPresenter instances by resolving seven providers and passing the results to
 * PresenterModule.provideNavigationPresenter: context, dispatcher, message monitor, cache,
 * restaurants and orders interactors, and the prefs contract. The factory holds no state beyond
 * these references. Each get() therefore repeats the whole resolution and module call, and any
 * sharing of presenters comes from the module or from scoping outside this class.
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
import ru.talnotec.guest.presentation.NavigationPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;
import ru.talnotec.guest.presentation.storage.Cache;

public final class PresenterModule_ProvideNavigationPresenter$app_taikazanReleaseFactory implements Factory<NavigationPresenter> {
  /**
   * Module that builds the presenter; called once per get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<MessageMonitor> messageMonitorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<PrefsContract> prefsContractProvider;

  /**
   * Saves the module and providers unchanged; none are invoked and none are null-checked, so
   * problems appear only on get().
   */
  public PresenterModule_ProvideNavigationPresenter$app_taikazanReleaseFactory(
      PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider, Provider<Cache> cacheProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messageMonitorProvider = messageMonitorProvider;
    this.cacheProvider = cacheProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.prefsContractProvider = prefsContractProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Left-to-right argument evaluation fixes the resolution order: context first, then
    // dispatcher, message monitor, cache, restaurants interactor, orders interactor and prefs
    // contract. An exception in one leaves the rest unresolved and skips the module method.
    NavigationPresenter provided = module.provideNavigationPresenter(contextProvider.get(), dispatcherProvider.get(), messageMonitorProvider.get(), cacheProvider.get(), restaurantsInteractorProvider.get(), ordersInteractorProvider.get(), prefsContractProvider.get());
    // Throws NullPointerException with this message if the module method returned null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static form of the constructor; its parameter order must match the constructor's, because the
   * arguments are passed straight through positionally.
   */
  public static Factory<NavigationPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider, Provider<Cache> cacheProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    return new PresenterModule_ProvideNavigationPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, messageMonitorProvider, cacheProvider, restaurantsInteractorProvider, ordersInteractorProvider, prefsContractProvider);
  }
}
