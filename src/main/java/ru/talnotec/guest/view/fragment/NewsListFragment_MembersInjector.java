/*
 * Supplies a NewsListFragment with notification, dispatcher and NewsListPresenter. The constructor
 * and the static create both just record three providers. injectMembers later calls get() on each,
 * in field order, and writes the results into the fragment.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.NewsListPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<NewsListPresenter> presenterProvider;

  public NewsListFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<NewsListPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<NewsListPresenter> presenterProvider) {
    return new NewsListFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  /**
   * Each call performs three get() calls; how costly that is depends on the provider bindings.
   */
  @Override
  public void injectMembers(NewsListFragment instance) {
    if (instance == null) {
      // The exception is thrown before any provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
