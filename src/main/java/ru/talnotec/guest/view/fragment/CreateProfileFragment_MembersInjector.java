/*
 * Fills a CreateProfileFragment's notification, dispatcher and presenter fields from three
 * providers. The presenter is a ClientPresenter, the same type ClientFragment receives. Providers
 * are stored once and queried on every injectMembers call, in the order the fields are written.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ClientPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class CreateProfileFragment_MembersInjector
    implements MembersInjector<CreateProfileFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ClientPresenter> presenterProvider;

  /**
   * Only stores references; no provider is called here.
   */
  public CreateProfileFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ClientPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateProfileFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ClientPresenter> presenterProvider) {
    return new CreateProfileFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CreateProfileFragment instance) {
    // Guards against a null target with a fixed message, before any field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    // If get() throws here, notification is already set but presenter is not.
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
