/*
 * Supplies PrefsContract.Device by handing the provided Context to
 * StorageModule.provideDevicePrefs each time get() runs. Like the connection factory, its output
 * type is one of the inputs the preferences factory in this package requires.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class StorageModule_ProvideDevicePreferences$app_taikazanReleaseFactory
    implements Factory<PrefsContract.Device> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDevicePreferences$app_taikazanReleaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsContract.Device get() {
    // The context is read only here, not in the constructor, and the module is called on every
    // get().
    PrefsContract.Device provided = module.provideDevicePrefs(contextProvider.get());
    // A null result causes a NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PrefsContract.Device> create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideDevicePreferences$app_taikazanReleaseFactory(
        module, contextProvider);
  }
}
