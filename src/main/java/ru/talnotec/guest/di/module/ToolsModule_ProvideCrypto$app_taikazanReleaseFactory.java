/*
 * Hands out the Crypto built by ToolsModule.provideCrypto through Dagger's Factory interface,
 * holding only the module it was given.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.talnotec.guest.core.model.talnotec.crypto.Crypto;

public final class ToolsModule_ProvideCrypto$app_taikazanReleaseFactory
    implements Factory<Crypto> {
  private final ToolsModule module;

  public ToolsModule_ProvideCrypto$app_taikazanReleaseFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public Crypto get() {
    // Every call asks the module afresh, and a null from provideCrypto throws NullPointerException
    // with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideCrypto(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Crypto> create(ToolsModule module) {
    return new ToolsModule_ProvideCrypto$app_taikazanReleaseFactory(module);
  }
}
