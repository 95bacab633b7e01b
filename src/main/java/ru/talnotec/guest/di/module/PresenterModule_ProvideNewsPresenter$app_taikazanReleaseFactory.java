/*
 * Supplies NewsPresenter instances by calling PresenterModule.provideNewsPresenter with a context,
 * dispatcher and restaurants interactor, each resolved from its provider on every get().
 * Construction only records the references, and a null result from the module is rejected.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.NewsPresenter;

public final class PresenterModule_ProvideNewsPresenter$app_taikazanReleaseFactory implements Factory<NewsPresenter> {
  /**
   * Module that builds the presenter on each get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Keeps the module and providers as passed, without null checks.
   */
  public PresenterModule_ProvideNewsPresenter$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  @Override
  public NewsPresenter get() {
    // Arguments are resolved left to right; a throwing provider prevents the remaining ones and
    // the module call.
    NewsPresenter provided = module.provideNewsPresenter(contextProvider.get(), dispatcherProvider.get(), restaurantsInteractorProvider.get());
    // Turns a null from the module into a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as the constructor, exposed as Factory<NewsPresenter>.
   */
  public static Factory<NewsPresenter> create(PresenterModule module, Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideNewsPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }
}
