/*
 * Injects an OrderFragment with notification, dispatcher and an OrderPresenter from the order
 * subpackage. Three providers are captured by the constructor. injectMembers validates the target
 * and then fills the fields one after another, so a failing provider stops the sequence midway.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.order.OrderPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Its get() result goes into the fragment's presenter field, which must be declared with a type
   * that accepts an OrderPresenter.
   */
  private final Provider<OrderPresenter> presenterProvider;

  public OrderFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new OrderFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // First of three writes; a later failure does not undo it.
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
