/*
 * Defers all work to get(): the constructor only stores the module and four provider references.
 * Each get() reads every provider again before calling InteractorModule.provideProductsInteractor,
 * so nothing is built until a caller asks.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

/**
 * Supplies ProductsInteractor from Context, PrefsContract, TalnotecApi and GuestDatabase. This
 * factory is also pulled in indirectly when OrdersInteractor is built.
 */
public final class InteractorModule_ProvideProductsInteractor$app_taikazanReleaseFactory
    implements Factory<ProductsInteractor> {
  private final InteractorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PrefsContract> prefsProvider;

  private final Provider<TalnotecApi> serverProvider;

  private final Provider<GuestDatabase> dataProvider;

  public InteractorModule_ProvideProductsInteractor$app_taikazanReleaseFactory(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<PrefsContract> prefsProvider,
      Provider<TalnotecApi> serverProvider,
      Provider<GuestDatabase> dataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.serverProvider = serverProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * The four values are fetched left to right, in the order the module method declares them. A
   * null return from that method makes checkNotNull throw a NullPointerException with the message
   * below instead of passing null to whoever requested the interactor.
   */
  @Override
  public ProductsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideProductsInteractor(
            contextProvider.get(), prefsProvider.get(), serverProvider.get(), dataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with identical parameters. Because all four provider
   * types differ, arguments passed in the wrong order are rejected at compile time.
   */
  public static Factory<ProductsInteractor> create(
      InteractorModule module,
      Provider<Context> contextProvider,
      Provider<PrefsContract> prefsProvider,
      Provider<TalnotecApi> serverProvider,
      Provider<GuestDatabase> dataProvider) {
    return new InteractorModule_ProvideProductsInteractor$app_taikazanReleaseFactory(
        module, contextProvider, prefsProvider, serverProvider, dataProvider);
  }
}
