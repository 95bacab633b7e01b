/*
 * Supplies ItemEditorPresenter instances through PresenterModule.provideItemEditorPresenter,
 * passing a context, dispatcher, products interactor and orders interactor. Construction only
 * records the module and the four providers. Each get() resolves the providers, calls the module
 * method and fails fast on a null result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.presentation.ItemEditorPresenter;

public final class PresenterModule_ProvideItemEditorPresenter$app_taikazanReleaseFactory implements Factory<ItemEditorPresenter> {
  /**
   * Module whose provideItemEditorPresenter method is run on every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsInteractor> productsInteractorProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  /**
   * No validation happens here; a null reference fails at the first get().
   */
  public PresenterModule_ProvideItemEditorPresenter$app_taikazanReleaseFactory(PresenterModule module,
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
  public ItemEditorPresenter get() {
    // Providers are queried left to right, from context to orders interactor; a throwing provider
    // prevents the later ones and the module call.
    ItemEditorPresenter provided = module.provideItemEditorPresenter(contextProvider.get(), dispatcherProvider.get(), productsInteractorProvider.get(), ordersInteractorProvider.get());
    // Guarantees a non-null result by throwing NullPointerException with this message otherwise.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same as the constructor, returned as Factory<ItemEditorPresenter>.
   */
  public static Factory<ItemEditorPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new PresenterModule_ProvideItemEditorPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, productsInteractorProvider, ordersInteractorProvider);
  }
}
