/*
 * Injects a RestaurantsFragment. The constructor saves three providers, and injectMembers later
 * pulls a notification, a dispatcher and a RestaurantsPresenter from them into the fragment's
 * fields. A null fragment is refused before anything is fetched.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.RestaurantsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class RestaurantsFragment_MembersInjector
    implements MembersInjector<RestaurantsFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Same presenter type that RestaurantsMapFragment's injector uses; whether the two fragments
   * hold one presenter object depends on how this provider is bound.
   */
  private final Provider<RestaurantsPresenter> presenterProvider;

  public RestaurantsFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only forwards its arguments to the constructor.
   */
  public static MembersInjector<RestaurantsFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsPresenter> presenterProvider) {
    return new RestaurantsFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RestaurantsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // Overwrites any presenter the fragment already held.
    instance.presenter = presenterProvider.get();
  }
}
