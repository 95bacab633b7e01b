/*
 * Fills an AboutAppFragment's notification, dispatcher and presenter fields through Dagger's
 * MembersInjector interface. Three javax.inject.Provider objects are stored when the injector is
 * built. A value is pulled from each only when injectMembers runs, so building the injector
 * obtains nothing.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.AboutAppPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class AboutAppFragment_MembersInjector implements MembersInjector<AboutAppFragment> {
  /**
   * Kept as a Provider rather than a value so that get() is called at injection time, once per
   * injectMembers call.
   */
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<AboutAppPresenter> presenterProvider;

  public AboutAppFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AboutAppPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutAppFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<AboutAppPresenter> presenterProvider) {
    return new AboutAppFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutAppFragment instance) {
    // A null fragment is rejected before any provider is touched, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // Assigned last, so if an earlier get() throws, the presenter field keeps whatever value it
    // held before.
    instance.presenter = presenterProvider.get();
  }
}
