/*
 * Fills a NewsActivity with notification, dispatcher, activity monitor and a NewsPresenter, each
 * obtained from a provider kept since construction. create is a plain wrapper over the
 * constructor. injectMembers does all the fetching, with one get per provider per call, and
 * assigns the presenter last.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.NewsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<NewsPresenter> newsPresenterProvider;

  /**
   * Construction does no lookups, so building this object cannot fail on a missing dependency.
   * Such a failure surfaces only when injectMembers asks the providers.
   */
  public NewsActivity_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NewsPresenter> newsPresenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsActivity_MembersInjector(
        notificationProvider,
        dispatcherProvider,
        activityMonitorProvider,
        newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // A null instance is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = notificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.activityMonitor = activityMonitorProvider.get();
    // Assignment order matters only on failure. If this get throws, the three fields above are
    // already set while presenter keeps its previous value.
    instance.presenter = newsPresenterProvider.get();
  }
}
