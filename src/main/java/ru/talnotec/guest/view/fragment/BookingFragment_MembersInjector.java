/*
 * Injects a BookingFragment by checking that the target is not null and then writing notification,
 * dispatcher and a BookingPresenter, in that fixed order. Each value is taken from its own
 * Provider. Construction only records the providers, so no dependency is obtained until injection.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.BookingPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class BookingFragment_MembersInjector implements MembersInjector<BookingFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<BookingPresenter> presenterProvider;

  /**
   * Each provider passed here is used as is; a null one fails only later, when injectMembers calls
   * get() on it.
   */
  public BookingFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<BookingPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<BookingPresenter> presenterProvider) {
    return new BookingFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BookingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers twice overwrites all three fields with whatever get() returns on the
    // second call.
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
