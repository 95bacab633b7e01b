/*
 * Fills a ProductActivity with notification, dispatcher, activity monitor and a ProductPresenter.
 * The four providers are stored as given and consulted only in injectMembers. That method repeats
 * BaseActivity_MembersInjector's three assignments before setting the presenter, so the shared
 * assignments are duplicated here rather than delegated.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.ProductPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<ProductPresenter> productPresenterProvider;

  /**
   * Providers are neither invoked nor null-checked here, so a null one fails only once
   * injectMembers reaches it.
   */
  public ProductActivity_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ProductPresenter> productPresenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.productPresenterProvider = productPresenterProvider;
  }

  public static MembersInjector<ProductActivity> create(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<ProductPresenter> productPresenterProvider) {
    return new ProductActivity_MembersInjector(
        notificationProvider,
        dispatcherProvider,
        activityMonitorProvider,
        productPresenterProvider);
  }

  /**
   * Each call asks every provider again, so whether the activity receives fresh or shared objects
   * is decided by the providers, not by this method.
   */
  @Override
  public void injectMembers(ProductActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = notificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.activityMonitor = activityMonitorProvider.get();
    instance.presenter = productPresenterProvider.get();
  }
}
