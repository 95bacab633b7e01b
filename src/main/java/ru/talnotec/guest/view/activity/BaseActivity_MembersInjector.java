/*
 * Fills the notification, dispatcher and activity-monitor fields of a BaseActivity from three
 * stored providers. create and the constructor only keep the providers, and nothing is fetched
 * until injectMembers runs. Each injectMembers call asks every provider once, in field order, and
 * writes the results straight into the instance.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  /**
   * The providers are stored without being invoked or null-checked, so a null provider only shows
   * up as a NullPointerException when injectMembers reaches it.
   */
  public BaseActivity_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new BaseActivity_MembersInjector(
        notificationProvider, dispatcherProvider, activityMonitorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null target is rejected before any provider is called, so no values are fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These direct writes need the fields to be non-private and reachable from this package. If a
    // provider throws, the fields assigned before it keep their new values.
    instance.notification = notificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.activityMonitor = activityMonitorProvider.get();
  }
}
