/*
 * Supplies a ServerConnector by passing an OkHttpClient, a Dispatcher and a PrefsContract, each
 * read from a stored provider, to NetworkModule.provideServerConnector. The OkHttpClient input is
 * of the type that the socket-client factory in this package returns. Every get() reads all three
 * providers again rather than reusing earlier values.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class NetworkModule_ProvideServerConnector$app_taikazanReleaseFactory
    implements Factory<ServerConnector> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Dispatcher> dispatchProvider;

  private final Provider<PrefsContract> prefsProvider;

  public NetworkModule_ProvideServerConnector$app_taikazanReleaseFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Dispatcher> dispatchProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dispatchProvider = dispatchProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * The client is fetched before the dispatcher and the preferences, and a null ServerConnector
   * from the module triggers a NullPointerException.
   */
  @Override
  public ServerConnector get() {
    return Preconditions.checkNotNull(
        module.provideServerConnector(
            clientProvider.get(), dispatchProvider.get(), prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same parameters as the constructor, all of distinct types.
   */
  public static Factory<ServerConnector> create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Dispatcher> dispatchProvider,
      Provider<PrefsContract> prefsProvider) {
    return new NetworkModule_ProvideServerConnector$app_taikazanReleaseFactory(
        module, clientProvider, dispatchProvider, prefsProvider);
  }
}
