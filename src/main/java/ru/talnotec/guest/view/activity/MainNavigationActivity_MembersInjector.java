/*
 * Fills a MainNavigationActivity with five values: the three shared with
 * BaseActivity_MembersInjector, a NavigationPresenter and a QrGenerator. The providers are held
 * unchanged from create until injectMembers, which pulls one value from each on every call and
 * assigns them in a fixed order, ending with the QR generator. Calling injectMembers again on the
 * same instance overwrites all five fields with whatever the providers return at that time.
 */
package ru.talnotec.guest.view.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.NavigationPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;
import ru.talnotec.tool.QrGenerator;

public final class MainNavigationActivity_MembersInjector
    implements MembersInjector<MainNavigationActivity> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<ActivityMonitor> activityMonitorProvider;

  private final Provider<NavigationPresenter> navigationPresenterProvider;

  private final Provider<QrGenerator> qrGeneratorProvider;

  /**
   * The five provider types are distinct, so a misordered argument list does not compile. None of
   * them is checked for null here.
   */
  public MainNavigationActivity_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<QrGenerator> qrGeneratorProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.activityMonitorProvider = activityMonitorProvider;
    this.navigationPresenterProvider = navigationPresenterProvider;
    this.qrGeneratorProvider = qrGeneratorProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
   * concrete class.
   */
  public static MembersInjector<MainNavigationActivity> create(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<ActivityMonitor> activityMonitorProvider,
      Provider<NavigationPresenter> navigationPresenterProvider,
      Provider<QrGenerator> qrGeneratorProvider) {
    return new MainNavigationActivity_MembersInjector(
        notificationProvider,
        dispatcherProvider,
        activityMonitorProvider,
        navigationPresenterProvider,
        qrGeneratorProvider);
  }

  @Override
  public void injectMembers(MainNavigationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These writes need the target's fields to be non-private and visible from this package. A
    // throwing provider leaves the earlier fields set and the later ones untouched.
    instance.notification = notificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.activityMonitor = activityMonitorProvider.get();
    instance.presenter = navigationPresenterProvider.get();
    instance.qrGenerator = qrGeneratorProvider.get();
  }
}
