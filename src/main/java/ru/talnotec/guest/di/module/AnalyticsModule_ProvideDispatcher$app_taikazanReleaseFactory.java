/*
 * Supplies the Dispatcher by passing a FirebaseAnalytics instance and an Answers instance, both
 * pulled from stored providers, to AnalyticsModule.provideDispatcher. The providers are consulted
 * on each get() and nothing is kept here, so whether the same Dispatcher comes back depends on how
 * they and the module are set up.
 */
package ru.talnotec.guest.di.module;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;

public final class AnalyticsModule_ProvideDispatcher$app_taikazanReleaseFactory
    implements Factory<Dispatcher> {
  private final AnalyticsModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Answers> fabricSdk1Provider;

  public AnalyticsModule_ProvideDispatcher$app_taikazanReleaseFactory(
      AnalyticsModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Answers> fabricSdk1Provider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.fabricSdk1Provider = fabricSdk1Provider;
  }

  /**
   * A null from provideDispatcher makes checkNotNull throw a NullPointerException carrying the
   * message below, so callers never receive null.
   */
  @Override
  public Dispatcher get() {
    return Preconditions.checkNotNull(
        module.provideDispatcher(firebaseAnalyticsProvider.get(), fabricSdk1Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dispatcher> create(
      AnalyticsModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Answers> fabricSdk1Provider) {
    return new AnalyticsModule_ProvideDispatcher$app_taikazanReleaseFactory(
        module, firebaseAnalyticsProvider, fabricSdk1Provider);
  }
}
