/*
 * Builds a RestaurantsInteractor from eight dependencies, reading each stored provider and passing
 * the values to InteractorModule.provideRestaurantsInteractor. Besides the shared Context,
 * preferences, API, database and Dispatcher, the inputs include Crypto, Messaging and
 * ServerConnector. Messaging and ServerConnector are the types that the NetworkModule factories in
 * this package return. No value is cached between calls, so every get() reads all eight providers
 * and calls the module again.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto;
import ru.talnotec.guest.core.model.talnotec.socket.Messaging;
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class InteractorModule_ProvideRestaurantsInteractor$app_taikazanReleaseFactory
    implements Factory<RestaurantsInteractor> {
  private final InteractorModule module;

  private final Provider<Dispatcher> dispatchProvider;

  private final Provider<PrefsContract> prefsProvider;

  private final Provider<TalnotecApi> serverProvider;

  private final Provider<Crypto> crypProvider;

  private final Provider<Messaging> messageProvider;

  private final Provider<ServerConnector> connectProvider;

  private final Provider<GuestDatabase> dataProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the references and reads no provider, so building the factory is cheap and cannot
   * fail on a provider's behalf.
   */
  public InteractorModule_ProvideRestaurantsInteractor$app_taikazanReleaseFactory(
      InteractorModule module,
      Provider<Dispatcher> dispatchProvider,
      Provider<PrefsContract> prefsProvider,
      Provider<TalnotecApi> serverProvider,
      Provider<Crypto> crypProvider,
      Provider<Messaging> messageProvider,
      Provider<ServerConnector> connectProvider,
      Provider<GuestDatabase> dataProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dispatchProvider = dispatchProvider;
    this.prefsProvider = prefsProvider;
    this.serverProvider = serverProvider;
    this.crypProvider = crypProvider;
    this.messageProvider = messageProvider;
    this.connectProvider = connectProvider;
    this.dataProvider = dataProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Unlike the orders factory, this one asks for the Dispatcher first and the Context last,
   * matching the parameter order of provideRestaurantsInteractor. Values are fetched left to
   * right, so a failure in one provider stops the rest from being read and keeps the module from
   * being called. A null interactor becomes a NullPointerException.
   */
  @Override
  public RestaurantsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideRestaurantsInteractor(
            dispatchProvider.get(),
            prefsProvider.get(),
            serverProvider.get(),
            crypProvider.get(),
            messageProvider.get(),
            connectProvider.get(),
            dataProvider.get(),
            contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor. The eight provider types are all distinct, so mixing up their order
   * does not compile.
   */
  public static Factory<RestaurantsInteractor> create(
      InteractorModule module,
      Provider<Dispatcher> dispatchProvider,
      Provider<PrefsContract> prefsProvider,
      Provider<TalnotecApi> serverProvider,
      Provider<Crypto> crypProvider,
      Provider<Messaging> messageProvider,
      Provider<ServerConnector> connectProvider,
      Provider<GuestDatabase> dataProvider,
      Provider<Context> contextProvider) {
    return new InteractorModule_ProvideRestaurantsInteractor$app_taikazanReleaseFactory(
        module,
        dispatchProvider,
        prefsProvider,
        serverProvider,
        crypProvider,
        messageProvider,
        connectProvider,
        dataProvider,
        contextProvider);
  }
}
