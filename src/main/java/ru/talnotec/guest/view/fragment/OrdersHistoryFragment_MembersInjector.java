/*
 * Fills an OrdersHistoryFragment's notification, dispatcher and presenter fields, the presenter
 * being an OrdersHistoryPresenter. The injector does not change after construction. Every
 * injectMembers call rejects a null fragment and then asks each of its three providers for a
 * value.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class OrdersHistoryFragment_MembersInjector
    implements MembersInjector<OrdersHistoryFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<OrdersHistoryPresenter> presenterProvider;

  /**
   * Every field is final and set once here, so the provider set cannot change for the injector's
   * lifetime.
   */
  public OrdersHistoryFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrdersHistoryPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrdersHistoryFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrdersHistoryPresenter> presenterProvider) {
    return new OrdersHistoryFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrdersHistoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // Because values are fetched per call, two injected fragments share a presenter only if the
    // presenter binding returns the same object.
    instance.presenter = presenterProvider.get();
  }
}
