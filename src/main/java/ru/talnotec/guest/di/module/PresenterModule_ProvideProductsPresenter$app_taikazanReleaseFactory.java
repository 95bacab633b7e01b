/*
 * Supplies a ProductsPresenter each time get() is called by resolving five providers and handing
 * their values to PresenterModule.provideProductsPresenter. Fields are set once in the constructor
 * and never change, and no provider is touched until get(). The result is not cached here, so
 * every call reaches the module method again, and any null it returns is turned into an exception.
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
import ru.talnotec.guest.presentation.ProductsPresenter;

public final class PresenterModule_ProvideProductsPresenter$app_taikazanReleaseFactory
    implements Factory<ProductsPresenter> {
  /**
   * Target of every get() call; its provideProductsPresenter decides which instance comes back.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Unlike the product presenter factory, this one needs no preferences provider.
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  public PresenterModule_ProvideProductsPresenter$app_taikazanReleaseFactory(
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
  public ProductsPresenter get() {
    // Values are fetched in argument order: context, dispatcher, products, orders, restaurants. An
    // exception from any provider stops the sequence before the module is invoked.
    ProductsPresenter provided =
        module.provideProductsPresenter(
            contextProvider.get(),
            dispatcherProvider.get(),
            productsInteractorProvider.get(),
            ordersInteractorProvider.get(),
            restaurantsInteractorProvider.get());
    // Throws NullPointerException with this message if the module yields null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as calling the constructor, but the return type exposes only the Factory interface.
   */
  public static Factory<ProductsPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<RestaurantsInteractor> restaurantsInteractorProvider) {
    return new PresenterModule_ProvideProductsPresenter$app_taikazanReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        productsInteractorProvider,
        ordersInteractorProvider,
        restaurantsInteractorProvider);
  }
}
