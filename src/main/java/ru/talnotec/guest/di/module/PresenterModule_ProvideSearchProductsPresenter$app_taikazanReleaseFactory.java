/*
 * Provides a SearchProductsPresenter by resolving the context, dispatcher, products, orders and
 * restaurants interactor providers and passing their values to
 * PresenterModule.provideSearchProductsPresenter. Its dependency list matches the products
 * presenter factory exactly; only the module method differs. The constructor merely stores
 * references, and every get() resolves all five providers and calls the module again, so no
 * instance is reused at this level.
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
import ru.talnotec.guest.presentation.SearchProductsPresenter;

public final class PresenterModule_ProvideSearchProductsPresenter$app_taikazanReleaseFactory
    implements Factory<SearchProductsPresenter> {
  /**
   * Module holding provideSearchProductsPresenter; this single reference is used for every
   * request.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * Read on every get(), never in the constructor.
   */
  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  public PresenterModule_ProvideSearchProductsPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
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
  public SearchProductsPresenter get() {
    // Argument order here must match the module method's parameter list. A throwing provider ends
    // the call before the module runs.
    SearchProductsPresenter provided =
        module.provideSearchProductsPresenter(
            contextProvider.get(),
            dispatcherProvider.get(),
            productsInteractorProvider.get(),
            ordersInteractorProvider.get(),
            restaurantsInteractorProvider.get());
    // A null from the module causes a NullPointerException with this message instead of a null
    // return.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static form of the constructor, returning the Factory interface.
   */
  public static Factory<SearchProductsPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideSearchProductsPresenter$app_taikazanReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        restaurantsInteractorProvider);
  }
}
