/*
 * Obtains a GuestDatabase from StorageModule.provideGuestDatabase using the Context supplied by
 * its provider, and refuses to return null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.GuestDatabase;

public final class StorageModule_ProvideDataBase$app_taikazanReleaseFactory
    implements Factory<GuestDatabase> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDataBase$app_taikazanReleaseFactory(
      StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GuestDatabase get() {
    // There is no caching here: each get() reads the context provider and calls the module method
    // again, so whether one database instance is shared depends on the module.
    GuestDatabase provided = module.provideGuestDatabase(contextProvider.get());
    // A null database triggers a NullPointerException with this message.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<GuestDatabase> create(
      StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideDataBase$app_taikazanReleaseFactory(
        module, contextProvider);
  }
}
