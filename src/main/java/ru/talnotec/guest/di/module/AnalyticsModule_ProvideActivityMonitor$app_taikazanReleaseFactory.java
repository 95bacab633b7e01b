/*
 * Supplies a MessageMonitor by asking AnalyticsModule.provideMessageMonitor for one, passing a
 * Context and a GuestDatabase taken from the two stored providers. Both providers are read again
 * on every get(). A null result from the module is turned into a NullPointerException rather than
 * handed on.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class AnalyticsModule_ProvideActivityMonitor$app_taikazanReleaseFactory
    implements Factory<MessageMonitor> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GuestDatabase> databaseProvider;

  public AnalyticsModule_ProvideActivityMonitor$app_taikazanReleaseFactory(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<GuestDatabase> databaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The Context is fetched before the GuestDatabase because Java evaluates the arguments left to
   * right.
   */
  @Override
  public MessageMonitor get() {
    return Preconditions.checkNotNull(
        module.provideMessageMonitor(contextProvider.get(), databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageMonitor> create(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<GuestDatabase> databaseProvider) {
    return new AnalyticsModule_ProvideActivityMonitor$app_taikazanReleaseFactory(
        module, contextProvider, databaseProvider);
  }
}
