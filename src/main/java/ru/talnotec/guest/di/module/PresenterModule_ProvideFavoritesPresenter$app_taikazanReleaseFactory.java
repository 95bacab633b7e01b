/*
 * Supplies FavoritesPresenter instances by forwarding the context, dispatcher and three
 * interactors, each fetched fresh from its provider, to PresenterModule.provideFavoritesPresenter.
 * create or the constructor fixes the module and providers once, after which get() can be called
 * any number of times. Each call runs the module method again and refuses a null result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.FavoritesPresenter;

public final class PresenterModule_ProvideFavoritesPresenter$app_taikazanReleaseFactory implements Factory<FavoritesPresenter> {
  /**
   * Target of every get() call; its provideFavoritesPresenter method decides what instance is
   * returned.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  /**
   * Keeps the module and providers without validating them; a null only fails later, when get()
   * dereferences it.
   */
  public PresenterModule_ProvideFavoritesPresenter$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // Arguments are evaluated left to right, so a failure in an earlier provider stops the later
    // providers and the module method from running.
    FavoritesPresenter provided = module.provideFavoritesPresenter(contextProvider.get(), dispatcherProvider.get(), productsInteractorProvider.get(), ordersInteractorProvider.get(), restaurantsInteractorProvider.get());
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to calling the constructor, typed as Factory<FavoritesPresenter>.
   */
  public static Factory<FavoritesPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideFavoritesPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, productsInteractorProvider, ordersInteractorProvider, restaurantsInteractorProvider);
  }
}
