/*
 * Builds an OrdersInteractor by gathering seven dependencies from stored providers and handing
 * them, in a fixed order, to InteractorModule.provideOrdersInteractor. Two of those inputs are
 * ProductsInteractor and RestaurantsInteractor, the types that the same module's
 * provideProductsInteractor and provideRestaurantsInteractor methods return through the factories
 * below. A single get() here may therefore pull a chain of further objects out of the graph. Every
 * provider is read on each call, and a null result from the module is turned into a
 * NullPointerException.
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
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class InteractorModule_ProvideOrdersInteractor$app_taikazanReleaseFactory
    implements Factory<OrdersInteractor> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsContract> prefsProvider;

  private final Provider<TalnotecApi> serverProvider;

  private final Provider<GuestDatabase> dataProvider;

  private final Provider<Dispatcher> dispatchProvider;

  private final Provider<ProductsInteractor> productsProvider;

  private final Provider<RestaurantsInteractor> restProvider;

  public InteractorModule_ProvideOrdersInteractor$app_taikazanReleaseFactory(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<PrefsContract> prefsProvider,
      Provider<TalnotecApi> serverProvider,
      Provider<GuestDatabase> dataProvider,
      Provider<Dispatcher> dispatchProvider,
      Provider<ProductsInteractor> productsProvider,
      Provider<RestaurantsInteractor> restProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.serverProvider = serverProvider;
    this.dataProvider = dataProvider;
    this.dispatchProvider = dispatchProvider;
    this.productsProvider = productsProvider;
    this.restProvider = restProvider;
  }

  /**
   * Arguments are evaluated left to right, so contextProvider is asked first and restProvider
   * last. If any provider throws, the later ones are not consulted and the module method is not
   * called.
   */
  @Override
  public OrdersInteractor get() {
    return Preconditions.checkNotNull(
        module.provideOrdersInteractor(
            contextProvider.get(),
            prefsProvider.get(),
            serverProvider.get(),
            dataProvider.get(),
            dispatchProvider.get(),
            productsProvider.get(),
            restProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same providers as the constructor, in the same order. All seven provider types
   * differ, so a call that passes them in the wrong order fails to compile.
   */
  public static Factory<OrdersInteractor> create(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<PrefsContract> prefsProvider,
      Provider<TalnotecApi> serverProvider,
      Provider<GuestDatabase> dataProvider,
      Provider<Dispatcher> dispatchProvider,
      Provider<ProductsInteractor> productsProvider,
      Provider<RestaurantsInteractor> restProvider) {
    return new InteractorModule_ProvideOrdersInteractor$app_taikazanReleaseFactory(
        module,
        contextProvider,
        prefsProvider,
        serverProvider,
        dataProvider,
        dispatchProvider,
        productsProvider,
        restProvider);
  }
}
