/*
 * Fills an ItemEditorActivity with the same notification, dispatcher and activity-monitor values
 * that BaseActivity_MembersInjector sets, plus its presenter. It repeats those three assignments
 * itself rather than calling that injector. Providers are only stored at construction, and
 * injectMembers fetches one value from each per call in declaration order, so the presenter is the
 * last value obtained.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ItemEditorPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class ItemEditorActivity_MembersInjector
    implements MembersInjector<ItemEditorActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<ItemEditorPresenter> itemEditorPresenterProvider;

  /**
   * Each provider has a different type parameter, so a wrong argument order fails to compile
   * instead of wiring the wrong value.
   */
  public ItemEditorActivity_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ItemEditorPresenter> itemEditorPresenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.itemEditorPresenterProvider = itemEditorPresenterProvider;
  }

  public static MembersInjector<ItemEditorActivity> create(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ItemEditorPresenter> itemEditorPresenterProvider) {
    return new ItemEditorActivity_MembersInjector(
        notificationProvider,
        dispatcherProvider,
        activityMonitorProvider,
        itemEditorPresenterProvider);
  }

  @Override
  public void injectMembers(ItemEditorActivity instance) {
    // The null check comes before any provider call, so a null target causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws partway through, the fields assigned above it keep their new values and
    // those below keep their old ones.
    instance.notification = notificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.activityMonitor = activityMonitorProvider.get();
    instance.presenter = itemEditorPresenterProvider.get();
  }
}
