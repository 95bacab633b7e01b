/*
 * Sets only the notification and dispatcher fields of a BaseFragment, using two providers that are
 * stored at construction and read when injectMembers runs. Every other injector in this package
 * assigns these same two fields first, then its own.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  public BaseFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider, Provider<Dispatcher> dispatcherProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<GuestNotification> guestNotificationProvider, Provider<Dispatcher> dispatcherProvider) {
    return new BaseFragment_MembersInjector(guestNotificationProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Throws NullPointerException for a null target and leaves both providers uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    // Reached only if the notification provider returned without throwing.
    instance.dispatcher = dispatcherProvider.get();
  }
}
