/*
 * Supplies FirebaseAnalytics, the first input type of the Dispatcher factory, by passing the
 * provider's Context to AnalyticsModule.provideFirebaseAnalytics each time get() runs.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebase$app_taikazanReleaseFactory
    implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideFirebase$app_taikazanReleaseFactory(
      AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The instance is not kept: a second get() calls the module method again, and a null return
   * makes checkNotNull throw a NullPointerException.
   */
  @Override
  public FirebaseAnalytics get() {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(
      AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideFirebase$app_taikazanReleaseFactory(module, contextProvider);
  }
}
