/*
 * Supplies a ClientPresenter by reading five providers and passing their values to
 * PresenterModule.provideClientPresenter. The five inputs are Context, Dispatcher,
 * RestaurantsInteractor, MessageMonitor and PrefsContract, which makes this the widest of the
 * presenter factories here. The MessageMonitor input is of the type that the analytics-module
 * factory in this package builds from a Context and a GuestDatabase. Nothing is cached, so each
 * get() reads all five providers and calls the module again.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.ClientPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class PresenterModule_ProvideClientPresenter$app_taikazanReleaseFactory
    implements Factory<ClientPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsInteractor> restaurInteractProvider;

  private final Provider<MessageMonitor> monitorProvider;

  private final Provider<PrefsContract> prefsProvider;

  public PresenterModule_ProvideClientPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurInteractProvider,
      Provider<MessageMonitor> monitorProvider,
      Provider<PrefsContract> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.restaurInteractProvider = restaurInteractProvider;
    this.monitorProvider = monitorProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Arguments are fetched in declaration order, Context first and PrefsContract last. Any provider
   * that throws stops the rest and skips the module call, and a null presenter triggers a
   * NullPointerException.
   */
  @Override
  public ClientPresenter get() {
    return Preconditions.checkNotNull(
        module.provideClientPresenter(
            contextProvider.get(),
            dispatcherProvider.get(),
            restaurInteractProvider.get(),
            monitorProvider.get(),
            prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same five providers as the constructor, each of a distinct type.
   */
  public static Factory<ClientPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsInteractor> restaurInteractProvider,
      Provider<MessageMonitor> monitorProvider,
      Provider<PrefsContract> prefsProvider) {
    return new PresenterModule_ProvideClientPresenter$app_taikazanReleaseFactory(
        module,
        contextProvider,
        dispatcherProvider,
        restaurInteractProvider,
        monitorProvider,
        prefsProvider);
  }
}
