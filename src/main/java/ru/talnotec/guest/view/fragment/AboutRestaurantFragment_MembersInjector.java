/*
 * Supplies an AboutRestaurantFragment with its notification, dispatcher and RestaurantPresenter by
 * reading three providers inside injectMembers. The providers are fixed at construction, and each
 * injection asks them again. Whether two fragments get the same objects therefore depends on how
 * each Provider is bound.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.RestaurantPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class AboutRestaurantFragment_MembersInjector
    implements MembersInjector<AboutRestaurantFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantPresenter> presenterProvider;

  public AboutRestaurantFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that builds the same object as the constructor but returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AboutRestaurantFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantPresenter> presenterProvider) {
    return new AboutRestaurantFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutRestaurantFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are direct field writes with no setter involved, so the fragment must declare these
    // fields non-private for this same-package class to reach them.
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
