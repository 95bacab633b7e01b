/*
 * Builds a SearchPresenter from the context, dispatcher and products interactor providers through
 * PresenterModule.provideSearchPresenter. All four fields are fixed in the constructor. Providers
 * are consulted only inside get(), once per call, and the module is invoked anew each time.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.presentation.SearchPresenter;

public final class PresenterModule_ProvideSearchPresenter$app_taikazanReleaseFactory
    implements Factory<SearchPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The only interactor handed to this presenter; orders and restaurants are not involved.
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  public PresenterModule_ProvideSearchPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.productsInteractorProvider = productsInteractorProvider;
  }

  @Override
  public SearchPresenter get() {
    // Context is read first, then dispatcher, then products. An exception from one skips the rest
    // and the module call.
    SearchPresenter provided =
        module.provideSearchPresenter(
            contextProvider.get(), dispatcherProvider.get(), productsInteractorProvider.get());
    // Null results are rejected with a NullPointerException bearing this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<SearchPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider) {
    return new PresenterModule_ProvideSearchPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, productsInteractorProvider);
  }
}
