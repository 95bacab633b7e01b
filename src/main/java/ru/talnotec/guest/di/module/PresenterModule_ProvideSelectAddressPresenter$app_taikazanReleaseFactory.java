/*
 * Hands out a SelectAddressPresenter built by PresenterModule.provideSelectAddressPresenter from
 * the context, dispatcher and restaurants interactor providers. The providers are captured in the
 * constructor and read once per get(), in that order, and the module method is called on every
 * request.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.SelectAddressPresenter;

public final class PresenterModule_ProvideSelectAddressPresenter$app_taikazanReleaseFactory
    implements Factory<SelectAddressPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The restaurants interactor is the only interactor this presenter gets.
   */
  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  public PresenterModule_ProvideSelectAddressPresenter$app_taikazanReleaseFactory(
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
  public SelectAddressPresenter get() {
    // If resolving the context, dispatcher or interactor throws, the exception escapes get() and
    // the module is not called.
    SelectAddressPresenter provided =
        module.provideSelectAddressPresenter(
            contextProvider.get(), dispatcherProvider.get(), restaurantsInteractorProvider.get());
    // Rejects a null presenter by throwing NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same effect as the constructor, exposed as a static method returning Factory.
   */
  public static Factory<SelectAddressPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSelectAddressPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }
}
