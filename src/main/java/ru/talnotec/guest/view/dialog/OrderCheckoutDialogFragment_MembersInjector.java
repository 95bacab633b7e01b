/*
 * Wires an OrderCheckoutDialogFragment from two providers held since construction, and create
 * simply forwards to the constructor. injectMembers asks each provider for a value on every call,
 * notification first and presenter second.
 */
package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.OrderCheckoutPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Sets notification and presenter on the dialog.
 */
public final class OrderCheckoutDialogFragment_MembersInjector
    implements MembersInjector<OrderCheckoutDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<OrderCheckoutPresenter> orderCheckoutPresenterProvider;

  /**
   * Neither provider is invoked or null-checked here, so a bad provider is noticed only during
   * injectMembers.
   */
  public OrderCheckoutDialogFragment_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<OrderCheckoutPresenter> orderCheckoutPresenterProvider) {
    this.notificationProvider = notificationProvider;
    this.orderCheckoutPresenterProvider = orderCheckoutPresenterProvider;
  }

  public static MembersInjector<OrderCheckoutDialogFragment> create(
      Provider<GuestNotification> notificationProvider,
      Provider<OrderCheckoutPresenter> orderCheckoutPresenterProvider) {
    return new OrderCheckoutDialogFragment_MembersInjector(
        notificationProvider, orderCheckoutPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCheckoutDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If fetching the presenter throws, notification has already been replaced while presenter
    // keeps its old value.
    instance.notification = notificationProvider.get();
    instance.presenter = orderCheckoutPresenterProvider.get();
  }
}
