/*
 * Supplies Messaging by calling NetworkModule.provideMessaging, which takes no inputs, on each
 * get(). The value is not kept, and a null return makes checkNotNull throw a NullPointerException.
 * Its type matches the Messaging input of the restaurants interactor factory.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.talnotec.guest.core.model.talnotec.socket.Messaging;

public final class NetworkModule_ProvideMessaging$app_taikazanReleaseFactory
    implements Factory<Messaging> {
  private final NetworkModule module;

  public NetworkModule_ProvideMessaging$app_taikazanReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Messaging get() {
    return Preconditions.checkNotNull(
        module.provideMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Messaging> create(NetworkModule module) {
    return new NetworkModule_ProvideMessaging$app_taikazanReleaseFactory(module);
  }
}
