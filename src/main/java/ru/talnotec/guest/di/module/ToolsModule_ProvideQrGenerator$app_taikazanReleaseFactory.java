/*
 * Serves QrGenerator the same way the Crypto factory does: it keeps the ToolsModule passed in and
 * calls its provideQrGenerator on each get.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.talnotec.tool.QrGenerator;

public final class ToolsModule_ProvideQrGenerator$app_taikazanReleaseFactory
    implements Factory<QrGenerator> {
  private final ToolsModule module;

  public ToolsModule_ProvideQrGenerator$app_taikazanReleaseFactory(ToolsModule module) {
    this.module = module;
  }

  @Override
  public QrGenerator get() {
    // No instance is kept between calls, and a null from the module ends in NullPointerException.
    return Preconditions.checkNotNull(module.provideQrGenerator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QrGenerator> create(ToolsModule module) {
    return new ToolsModule_ProvideQrGenerator$app_taikazanReleaseFactory(module);
  }
}
