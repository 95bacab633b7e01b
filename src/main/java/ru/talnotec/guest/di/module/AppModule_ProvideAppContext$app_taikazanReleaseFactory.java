/*
 * Supplies the Context type that many factories in this package take through their contextProvider
 * by calling AppModule.provideContext, with no inputs, each time get() runs, and throwing
 * NullPointerException if it returns null.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContext$app_taikazanReleaseFactory
    implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContext$app_taikazanReleaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideAppContext$app_taikazanReleaseFactory(module);
  }
}
