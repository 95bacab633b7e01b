/*
 * Supplies a RestaurantRatingFragment with its notification, dispatcher and
 * RestaurantRatingPresenter. The injector keeps three providers and defers every get() call to
 * injectMembers. That method refuses a null fragment and then writes the fields in the order the
 * providers are declared.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.RestaurantRatingPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class RestaurantRatingFragment_MembersInjector
    implements MembersInjector<RestaurantRatingFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Bound to RestaurantRatingPresenter, a different type from the RestaurantPresenter used by
   * AboutRestaurantFragment's injector.
   */
  private final Provider<RestaurantRatingPresenter> presenterProvider;

  public RestaurantRatingFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantRatingPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector each time; the supplied providers are not checked for null here.
   */
  public static MembersInjector<RestaurantRatingFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantRatingPresenter> presenterProvider) {
    return new RestaurantRatingFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RestaurantRatingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // A throw from this get() leaves notification and dispatcher already set on the fragment.
    instance.presenter = presenterProvider.get();
  }
}
