/*
 * Produces a RestaurantPresenter by resolving the context, dispatcher, restaurants interactor and
 * preferences providers and passing their values, in that order, to
 * PresenterModule.provideRestaurantPresenter. Providers are stored in the constructor and read
 * only inside get(), once per call, so each request reaches the module anew.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.RestaurantPresenter;

public final class PresenterModule_ProvideRestaurantPresenter$app_taikazanReleaseFactory
    implements Factory<RestaurantPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Preferences come through a Provider like the other inputs, so the PrefsContract binding is
   * resolved each time a presenter is built.
   */
  private final Provider<PrefsContract> prefsContractProvider;

  public PresenterModule_ProvideRestaurantPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.prefsContractProvider = prefsContractProvider;
  }

  @Override
  public RestaurantPresenter get() {
    // If any provider throws, the module method is not reached and the exception propagates out of
    // get().
    RestaurantPresenter provided =
        module.provideRestaurantPresenter(
            contextProvider.get(),
            dispatcherProvider.get(),
            restaurantsInteractorProvider.get(),
            prefsContractProvider.get());
    // A null presenter from the module is rejected with a NullPointerException carrying this text.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static factory equivalent to the constructor, returning the Factory interface type.
   */
  public static Factory<RestaurantPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<PrefsContract> prefsContractProvider) {
    return new PresenterModule_ProvideRestaurantPresenter$app_taikazanReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        restaurantsInteractorProvider,
        prefsContractProvider);
  }
}
