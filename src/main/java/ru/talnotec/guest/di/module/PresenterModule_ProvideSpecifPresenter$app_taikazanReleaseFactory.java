/*
 * Creates a SpecifPresenter through PresenterModule.provideSpecifPresenter using the context,
 * dispatcher and products interactor providers, the same three inputs the search presenter factory
 * uses. References are stored in the constructor and providers are consulted only in get(), once
 * per call, with no caching of the result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.presentation.SpecifPresenter;

public final class PresenterModule_ProvideSpecifPresenter$app_taikazanReleaseFactory
    implements Factory<SpecifPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Resolved fresh on each get().
   */
  private final Provider<ProductsInteractor> productsInteractorProvider;

  public PresenterModule_ProvideSpecifPresenter$app_taikazanReleaseFactory(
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
  public SpecifPresenter get() {
    // Arguments resolve in the order context, dispatcher, products. Any provider exception stops
    // the call before the module method runs.
    SpecifPresenter provided =
        module.provideSpecifPresenter(
            contextProvider.get(), dispatcherProvider.get(), productsInteractorProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Equivalent to the constructor but typed as Factory.
   */
  public static Factory<SpecifPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsInteractor> productsInteractorProvider) {
    return new PresenterModule_ProvideSpecifPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, productsInteractorProvider);
  }
}
