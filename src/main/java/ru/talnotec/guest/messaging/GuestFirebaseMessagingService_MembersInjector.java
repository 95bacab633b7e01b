/*
 * Injects two fields into a GuestFirebaseMessagingService, messageMonitor and prefs, each from its
 * own stored Provider. Nothing is resolved until injectMembers, which reads the Providers in field
 * order.
 */
package ru.talnotec.guest.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class GuestFirebaseMessagingService_MembersInjector
    implements MembersInjector<GuestFirebaseMessagingService> {
  private final Provider<MessageMonitor> messageMonitorProvider;

  /**
   * This Provider is typed as the whole PrefsContract, unlike the content provider's injector,
   * which takes only PrefsContract.Device.
   */
  private final Provider<PrefsContract> prefsProvider;

  public GuestFirebaseMessagingService_MembersInjector(
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<PrefsContract> prefsProvider) {
    this.messageMonitorProvider = messageMonitorProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<GuestFirebaseMessagingService> create(
      Provider<MessageMonitor> messageMonitorProvider,
      Provider<PrefsContract> prefsProvider) {
    return new GuestFirebaseMessagingService_MembersInjector(messageMonitorProvider, prefsProvider);
}

  @Override
  public void injectMembers(GuestFirebaseMessagingService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If messageMonitorProvider.get throws, prefs is left unset, because the two assignments run
    // one after the other.
    instance.messageMonitor = messageMonitorProvider.get();
    instance.prefs = prefsProvider.get();
  }
}
