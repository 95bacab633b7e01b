/*
 * Supplies NotifPresenter instances through PresenterModule.provideNotifPresenter. The module
 * method receives a context, dispatcher, PrefsContract.Connection, orders interactor and message
 * monitor, all pulled from providers at call time. The constructor or create fixes these providers
 * once. Each get() resolves them again, calls the module and refuses a null result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.NotifPresenter;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class PresenterModule_ProvideNotifPresenter$app_taikazanReleaseFactory implements Factory<NotifPresenter> {
  /**
   * Module whose provideNotifPresenter method is invoked on every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Provides the nested PrefsContract.Connection type rather than PrefsContract itself, so it must
   * be bound separately from the PrefsContract used by other presenters.
   */
  private final Provider<PrefsContract.Connection> prefsConnectionProvider;

  private final Provider<OrdersInteractor> ordersInteractorProvider;

  private final Provider<MessageMonitor> messageMonitorProvider;

  /**
   * Only stores references; a null module or provider fails later, at get().
   */
  public PresenterModule_ProvideNotifPresenter$app_taikazanReleaseFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<PrefsContract.Connection> prefsConnectionProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<MessageMonitor> messageMonitorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsConnectionProvider = prefsConnectionProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
    this.messageMonitorProvider = messageMonitorProvider;
  }

  @Override
  public NotifPresenter get() {
    // Providers are resolved in argument order, from context to message monitor; an exception in
    // one skips the rest and the module call.
    NotifPresenter provided = module.provideNotifPresenter(contextProvider.get(), dispatcherProvider.get(), prefsConnectionProvider.get(), ordersInteractorProvider.get(), messageMonitorProvider.get());
    // Guarantees a non-null return by throwing NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<NotifPresenter> create(PresenterModule module, Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<PrefsContract.Connection> prefsConnectionProvider,
      Provider<OrdersInteractor> ordersInteractorProvider,
      Provider<MessageMonitor> messageMonitorProvider) {
    return new PresenterModule_ProvideNotifPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, prefsConnectionProvider, ordersInteractorProvider, messageMonitorProvider);
  }
}
