/*
 * Supplies OrdersHistoryPresenter instances by calling PresenterModule.provideHistoryPresenter
 * with a context, dispatcher, products interactor and orders interactor taken from their providers
 * at call time. Providers are resolved on each get(), not at construction, so a change in what a
 * provider yields is picked up by the next call.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter;

public final class PresenterModule_ProvideHistoryPresenter$app_taikazanReleaseFactory implements Factory<OrdersHistoryPresenter> {
  /**
   * Module that actually builds the history presenter.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * Only stores references; no provider is called until get().
   */
  public PresenterModule_ProvideHistoryPresenter$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public OrdersHistoryPresenter get() {
    // Resolves the four providers in argument order; an exception in one skips the rest and the
    // module call.
    OrdersHistoryPresenter provided = module.provideHistoryPresenter(contextProvider.get(), dispatcherProvider.get(), productsInteractorProvider.get(), ordersInteractorProvider.get());
    // Turns a null result into a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<OrdersHistoryPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new PresenterModule_ProvideHistoryPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, productsInteractorProvider, ordersInteractorProvider);
  }
}
