/*
 * Fills the devicePrefs field of an AppFamilyContentProvider from a Provider of
 * PrefsContract.Device. The constructor and create only store the Provider, and the value is
 * fetched when injectMembers runs.
 */
package ru.talnotec.guest.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class AppFamilyContentProvider_MembersInjector
    implements MembersInjector<AppFamilyContentProvider> {
  private final Provider<PrefsContract.Device> deviceProvider;

  public AppFamilyContentProvider_MembersInjector(
      Provider<PrefsContract.Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<AppFamilyContentProvider> create(
      Provider<PrefsContract.Device> deviceProvider) {
    return new AppFamilyContentProvider_MembersInjector(deviceProvider);
}

  @Override
  public void injectMembers(AppFamilyContentProvider instance) {
    // Null is rejected before the Provider is touched, so the exception carries this message and
    // no value is fetched for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.devicePrefs = deviceProvider.get();
  }
}
