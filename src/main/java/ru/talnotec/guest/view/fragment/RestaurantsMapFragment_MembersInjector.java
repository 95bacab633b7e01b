/*
 * Fills a RestaurantsMapFragment's notification, dispatcher and presenter fields, the last from a
 * RestaurantsPresenter provider. Providers are fixed when the injector is created. They are
 * queried again on each injectMembers call, in declaration order, after a null check on the target
 * fragment.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.RestaurantsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class RestaurantsMapFragment_MembersInjector
    implements MembersInjector<RestaurantsMapFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<RestaurantsPresenter> presenterProvider;

  /**
   * Stores the three providers without calling them, so no provider failure can surface during
   * construction.
   */
  public RestaurantsMapFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RestaurantsMapFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<RestaurantsPresenter> presenterProvider) {
    return new RestaurantsMapFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RestaurantsMapFragment instance) {
    if (instance == null) {
      // NullPointerException with a message, raised before the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // The value is whatever the provider returns at this moment; the fragment keeps it until it is
    // injected again or the field is changed elsewhere.
    instance.presenter = presenterProvider.get();
  }
}
