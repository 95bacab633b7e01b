/*
 * Fills the activityMonitor field of a GuestApp from a provider. The provider is asked once per
 * injectMembers call. Whether two injections share one monitor depends on that provider.
 */
package ru.talnotec.guest;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;

public final class GuestApp_MembersInjector implements MembersInjector<GuestApp> {
  private final Provider<ActivityMonitor> activityMonitorProvider;

  public GuestApp_MembersInjector(Provider<ActivityMonitor> activityMonitorProvider) {
    this.activityMonitorProvider = activityMonitorProvider;
  }

  public static MembersInjector<GuestApp> create(
      Provider<ActivityMonitor> activityMonitorProvider) {
    return new GuestApp_MembersInjector(activityMonitorProvider);
  }

  @Override
  public void injectMembers(GuestApp instance) {
    // A null target fails with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityMonitor = activityMonitorProvider.get();
  }
}
