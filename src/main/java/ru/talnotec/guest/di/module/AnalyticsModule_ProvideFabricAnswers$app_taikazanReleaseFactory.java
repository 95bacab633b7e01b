/*
 * Supplies an Answers instance by passing the Context from its provider to
 * AnalyticsModule.provideAnswers on each get(). It produces the Answers type that the Dispatcher
 * factory in this package takes as its second input.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFabricAnswers$app_taikazanReleaseFactory
    implements Factory<Answers> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideFabricAnswers$app_taikazanReleaseFactory(
      AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call reaches the module again, and a null return is rejected
   * with a NullPointerException.
   */
  @Override
  public Answers get() {
    return Preconditions.checkNotNull(
        module.provideAnswers(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Answers> create(
      AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideFabricAnswers$app_taikazanReleaseFactory(
        module, contextProvider);
  }
}
