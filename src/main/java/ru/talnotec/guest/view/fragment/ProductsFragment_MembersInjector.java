/*
 * Injects a ProductsFragment with a notification, a dispatcher and a ProductsPresenter taken from
 * providers held since construction. The static create is the interface-typed entry point.
 * injectMembers does the work, checking for null and then writing the three fields in a fixed
 * order.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ProductsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  /**
   * Read first on each injection, ahead of the dispatcher and presenter providers.
   */
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ProductsPresenter> presenterProvider;

  public ProductsFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductsFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ProductsPresenter> presenterProvider) {
    return new ProductsFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so the fragment must expose them to its package, and no
    // fragment code runs as part of the assignment.
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
