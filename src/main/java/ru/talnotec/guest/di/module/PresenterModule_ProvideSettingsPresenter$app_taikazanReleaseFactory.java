/*
 * Supplies a SettingsPresenter by calling PresenterModule.provideSettingsPresenter with fresh
 * values from the context, dispatcher and restaurants interactor providers. Its dependencies are
 * the same three that the select-address factory uses. No value is resolved until get(), and each
 * call resolves all three again.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.SettingsPresenter;

public final class PresenterModule_ProvideSettingsPresenter$app_taikazanReleaseFactory
    implements Factory<SettingsPresenter> {
  /**
   * Shared by every get() call.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  public PresenterModule_ProvideSettingsPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Providers are read left to right, and a failure in any of them stops the module call.
    SettingsPresenter provided =
        module.provideSettingsPresenter(
            contextProvider.get(), dispatcherProvider.get(), restaurantsInteractorProvider.get());
    // A NullPointerException with this message replaces any null result, so get() either returns a
    // presenter or throws.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static alternative to the constructor, typed as Factory.
   */
  public static Factory<SettingsPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSettingsPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }
}
