/*
 * Supplies the presentation-layer Cache by passing the Context from its provider to
 * PresenterModule.provideCache.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.storage.Cache;

public final class PresenterModule_ProvideCache$app_taikazanReleaseFactory
    implements Factory<Cache> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  public PresenterModule_ProvideCache$app_taikazanReleaseFactory(
      PresenterModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call reads the Context and calls provideCache again, because this factory keeps no
   * instance. Whether callers share one Cache depends on scoping outside this class, and a null
   * return ends in a NullPointerException.
   */
  @Override
  public Cache get() {
    return Preconditions.checkNotNull(
        module.provideCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(
      PresenterModule module, Provider<Context> contextProvider) {
    return new PresenterModule_ProvideCache$app_taikazanReleaseFactory(module, contextProvider);
  }
}
