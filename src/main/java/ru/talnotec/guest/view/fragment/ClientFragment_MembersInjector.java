/*
 * Injects a ClientFragment with four dependencies: notification, dispatcher, a ClientPresenter and
 * a QrGenerator. Each comes from a Provider stored by the constructor or by create. injectMembers
 * rejects a null target and then reads the providers in declaration order.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ClientPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;
import ru.talnotec.tool.QrGenerator;

public final class ClientFragment_MembersInjector implements MembersInjector<ClientFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ClientPresenter> presenterProvider;

  /**
   * The one extra provider compared with the other fragment injectors here; it feeds the
   * fragment's qrGenerator field.
   */
  private final Provider<QrGenerator> qrGeneratorProvider;

  public ClientFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ClientPresenter> presenterProvider,
      Provider<QrGenerator> qrGeneratorProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
    this.qrGeneratorProvider = qrGeneratorProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached between calls.
   */
  public static MembersInjector<ClientFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ClientPresenter> presenterProvider,
      Provider<QrGenerator> qrGeneratorProvider) {
    return new ClientFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider, qrGeneratorProvider);
  }

  @Override
  public void injectMembers(ClientFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // ClientPresenter is also the presenter type given to CreateProfileFragment; whether both
    // fragments hold one instance is decided by the provider binding.
    instance.presenter = presenterProvider.get();
    // Set after the presenter, so a failure in presenterProvider.get() leaves qrGenerator
    // unassigned by this call.
    instance.qrGenerator = qrGeneratorProvider.get();
  }
}
