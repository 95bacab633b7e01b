/*
 * Assembles the top-level PrefsContract by passing a Context, a Connection preferences object and
 * a Device preferences object, each taken from its own provider, to
 * StorageModule.providePrefsContract. The constructor only stores the four references. get()
 * resolves the three providers in the order context, connection, device, then calls the module and
 * rejects null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class StorageModule_ProvidePreferences$app_taikazanReleaseFactory
    implements Factory<PrefsContract> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  /**
   * Same type the connection preferences factory produces, so that factory can serve as this
   * provider; likewise deviceProvider matches the device preferences factory.
   */
  private final Provider<PrefsContract.Connection> connectionProvider;

  private final Provider<PrefsContract.Device> deviceProvider;

  public StorageModule_ProvidePreferences$app_taikazanReleaseFactory(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<PrefsContract.Connection> connectionProvider,
      Provider<PrefsContract.Device> deviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectionProvider = connectionProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public PrefsContract get() {
    // If resolving the connection or device provider throws, the module is not called and no
    // PrefsContract is built.
    PrefsContract provided =
        module.providePrefsContract(
            contextProvider.get(), connectionProvider.get(), deviceProvider.get());
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PrefsContract> create(
      StorageModule module,
      Provider<Context> contextProvider,
      Provider<PrefsContract.Connection> connectionProvider,
      Provider<PrefsContract.Device> deviceProvider) {
    return new StorageModule_ProvidePreferences$app_taikazanReleaseFactory(
        module, contextProvider, connectionProvider, deviceProvider);
  }
}
