/*
 * Injects a SearchProductsFragment with notification, dispatcher and a SearchProductsPresenter.
 * Three providers arrive through the constructor or create and are held in final fields.
 * injectMembers pulls one value from each and stores it on the fragment, writing the presenter
 * last.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.SearchProductsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SearchProductsFragment_MembersInjector
    implements MembersInjector<SearchProductsFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * Its value type must fit the fragment's presenter field, which is assigned directly below.
   */
  private final Provider<SearchProductsPresenter> presenterProvider;

  public SearchProductsFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SearchProductsPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchProductsFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SearchProductsPresenter> presenterProvider) {
    return new SearchProductsFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchProductsFragment instance) {
    // Null targets stop here, so no provider get() is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three writes follow field declaration order, and a failing get() aborts the rest.
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
