/*
 * Wires a DeliveryInfoFragment through Dagger's MembersInjector contract. The injector holds
 * providers for notification, dispatcher and DeliveryInfoPresenter, and on injectMembers assigns
 * each field straight from get(). Values are resolved at injection time, not when the injector is
 * built.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.DeliveryInfoPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class DeliveryInfoFragment_MembersInjector
    implements MembersInjector<DeliveryInfoFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Typed to DeliveryInfoPresenter, so that is the only presenter type this injector can place in
   * the fragment's presenter field.
   */
  private final Provider<DeliveryInfoPresenter> presenterProvider;

  public DeliveryInfoFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<DeliveryInfoPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Equivalent to calling the constructor; the return type hides the concrete class from callers.
   */
  public static MembersInjector<DeliveryInfoFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<DeliveryInfoPresenter> presenterProvider) {
    return new DeliveryInfoFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // The presenter is written last, after the two fields that every fragment injector here sets.
    instance.presenter = presenterProvider.get();
  }
}
