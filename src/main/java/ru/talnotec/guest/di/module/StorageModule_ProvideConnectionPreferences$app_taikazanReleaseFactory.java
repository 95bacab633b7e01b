/*
 * Supplies PrefsContract.Connection by passing the provided Context to
 * StorageModule.provideConnectionPrefs on each get() call, and rejects a null result. Its output
 * type is one of the inputs taken by the preferences factory in this package.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class StorageModule_ProvideConnectionPreferences$app_taikazanReleaseFactory
    implements Factory<PrefsContract.Connection> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideConnectionPreferences$app_taikazanReleaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsContract.Connection get() {
    // The module is called again on every get(); this factory does not cache the result.
    PrefsContract.Connection provided = module.provideConnectionPrefs(contextProvider.get());
    // Throws NullPointerException with this message on null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<PrefsContract.Connection> create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideConnectionPreferences$app_taikazanReleaseFactory(
        module, contextProvider);
  }
}
