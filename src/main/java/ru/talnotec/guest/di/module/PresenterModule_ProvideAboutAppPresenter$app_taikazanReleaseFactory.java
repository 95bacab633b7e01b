/*
 * Supplies an AboutAppPresenter by reading a Context, a Dispatcher and a RestaurantsInteractor
 * from stored providers and passing them to PresenterModule.provideAboutAppPresenter. It takes
 * exactly the same three inputs, in the same order, as the booking presenter factory beside it;
 * only the module method it calls differs. Each get() reads the providers afresh.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.AboutAppPresenter;

public final class PresenterModule_ProvideAboutAppPresenter$app_taikazanReleaseFactory
    implements Factory<AboutAppPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurInteractProvider;

  public PresenterModule_ProvideAboutAppPresenter$app_taikazanReleaseFactory(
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
   * Values are fetched left to right, so a provider that throws stops the call before the module
   * runs. A null presenter becomes a NullPointerException.
   */
  @Override
  public AboutAppPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAboutAppPresenter(
            contextProvider.get(), dispatcherProvider.get(), restaurInteractProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor argument for argument.
   */
  public static Factory<AboutAppPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurInteractProvider) {
    return new PresenterModule_ProvideAboutAppPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, restaurInteractProvider);
  }
}
