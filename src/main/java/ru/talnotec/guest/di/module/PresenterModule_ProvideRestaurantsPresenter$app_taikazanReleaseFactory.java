/*
 * Yields a RestaurantsPresenter by collecting five dependencies (context, dispatcher, message
 * monitor, restaurants interactor and preferences) from their providers and forwarding them to
 * PresenterModule.provideRestaurantsPresenter. It is the only presenter factory here that takes a
 * MessageMonitor. Providers are kept as final references and resolved lazily inside get(), once
 * per call. Results are not cached, so repeated calls repeat the whole resolution.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.RestaurantsPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class PresenterModule_ProvideRestaurantsPresenter$app_taikazanReleaseFactory
    implements Factory<RestaurantsPresenter> {
  private final PresenterModule module;

  /**
   * Resolved on every get() rather than captured once.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Position matters: get() passes this value third, matching the parameter order of
   * provideRestaurantsPresenter.
   */
  private final Provider<MessageMonitor> messageMonitorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<PrefsContract> prefsContractProvider;

  public PresenterModule_ProvideRestaurantsPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messageMonitorProvider = messageMonitorProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.prefsContractProvider = prefsContractProvider;
  }

  @Override
  public RestaurantsPresenter get() {
    // Provider reads happen in the listed order, and an exception from any of them aborts before
    // the module is called.
    RestaurantsPresenter provided =
        module.provideRestaurantsPresenter(
            contextProvider.get(),
            dispatcherProvider.get(),
            messageMonitorProvider.get(),
            restaurantsInteractorProvider.get(),
            prefsContractProvider.get());
    // A null from the module is converted into a NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static shortcut for the constructor, typed as Factory so callers need not name this class.
   */
  public static Factory<RestaurantsPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    return new PresenterModule_ProvideRestaurantsPresenter$app_taikazanReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        messageMonitorProvider,
        restaurantsInteractorProvider,
        prefsContractProvider);
  }
}
