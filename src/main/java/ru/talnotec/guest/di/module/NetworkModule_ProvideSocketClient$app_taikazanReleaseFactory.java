/*
 * Supplies an OkHttpClient by calling the no-argument NetworkModule.provideOkHttpClient on every
 * get(). Nothing is cached here, and a null result makes checkNotNull throw a
 * NullPointerException. That client type is the first input the ServerConnector factory takes.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSocketClient$app_taikazanReleaseFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideSocketClient$app_taikazanReleaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module) {
    return new NetworkModule_ProvideSocketClient$app_taikazanReleaseFactory(module);
  }
}
