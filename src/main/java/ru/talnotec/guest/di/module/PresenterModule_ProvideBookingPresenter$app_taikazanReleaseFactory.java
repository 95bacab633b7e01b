/*
 * Supplies a BookingPresenter from a Context, a Dispatcher and a RestaurantsInteractor, read from
 * stored providers and passed to PresenterModule.provideBookingPresenter. The providers are
 * consulted anew on every get() and no result is stored. Any sharing of the presenter or its
 * interactor therefore depends on how those providers and the module are set up.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.BookingPresenter;

public final class PresenterModule_ProvideBookingPresenter$app_taikazanReleaseFactory
    implements Factory<BookingPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurInteractProvider;

  /**
   * Keeps references only; nothing is read from the providers until get() is called.
   */
  public PresenterModule_ProvideBookingPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurInteractProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurInteractProvider = restaurInteractProvider;
  }

  /**
   * A null BookingPresenter from the module makes checkNotNull throw a NullPointerException with
   * the message below.
   */
  @Override
  public BookingPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBookingPresenter(
            contextProvider.get(), dispatcherProvider.get(), restaurInteractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurInteractProvider) {
    return new PresenterModule_ProvideBookingPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurInteractProvider);
  }
}
