/*
 * Supplies OrderDataBuilder instances, the type the delivery-info, checkout and order presenter
 * factories here take through a provider. It calls PresenterModule.provideOrderDataBuilder with a
 * context and the restaurants, products and orders interactors. Unlike the presenter factories, it
 * takes no dispatcher. Each get() resolves the four providers again and rejects a null builder.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;

public final class PresenterModule_ProvideOrderDataBuilder$app_taikazanReleaseFactory implements Factory<OrderDataBuilder> {
  /**
   * Module whose provideOrderDataBuilder method builds each result.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RestaurantsInteractor> restaurantsInteractorProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * Keeps references only; the providers are first queried in get().
   */
  public PresenterModule_ProvideOrderDataBuilder$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.restaurantsInteractorProvider = restaurantsInteractorProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public OrderDataBuilder get() {
    // Arguments are resolved left to right: context, restaurants, products, then orders
    // interactor. An exception stops the later ones and the module call.
    OrderDataBuilder provided = module.provideOrderDataBuilder(contextProvider.get(), restaurantsInteractorProvider.get(), productsInteractorProvider.get(), ordersInteractorProvider.get());
    // A null builder becomes a NullPointerException here, so consumers never receive null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor, returned as Factory<OrderDataBuilder>.
   */
  public static Factory<OrderDataBuilder> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<RestaurantsInteractor> restaurantsInteractorProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new PresenterModule_ProvideOrderDataBuilder$app_taikazanReleaseFactory(module, contextProvider, restaurantsInteractorProvider, productsInteractorProvider, ordersInteractorProvider);
  }
}
