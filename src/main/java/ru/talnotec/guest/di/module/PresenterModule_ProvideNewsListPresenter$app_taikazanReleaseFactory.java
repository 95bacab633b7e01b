/*
 * Supplies NewsListPresenter instances by passing a freshly resolved context, dispatcher and
 * restaurants interactor to PresenterModule.provideNewsListPresenter on every get(). A null from
 * the module method is turned into an exception, so callers never see it.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.NewsListPresenter;

public final class PresenterModule_ProvideNewsListPresenter$app_taikazanReleaseFactory implements Factory<NewsListPresenter> {
  /**
   * Module whose provideNewsListPresenter builds each result.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Stores references only; nothing is resolved or checked until get().
   */
  public PresenterModule_ProvideNewsListPresenter$app_taikazanReleaseFactory(
      PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  @Override
  public NewsListPresenter get() {
    // Resolves context, dispatcher, then restaurants interactor; a failure stops the later steps.
    NewsListPresenter provided = module.provideNewsListPresenter(contextProvider.get(), dispatcherProvider.get(), restaurantsInteractorProvider.get());
    // Rejects a null result with NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<NewsListPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideNewsListPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, restaurantsInteractorProvider);
  }
}
