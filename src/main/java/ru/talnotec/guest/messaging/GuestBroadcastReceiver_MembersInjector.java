/*
 * Sets the messageMonitor field of a GuestBroadcastReceiver from a Provider of MessageMonitor. The
 * Provider is stored at construction and queried only inside injectMembers, once per call.
 */
package ru.talnotec.guest.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.messaging.MessageMonitor;

public final class GuestBroadcastReceiver_MembersInjector
    implements MembersInjector<GuestBroadcastReceiver> {
  private final Provider<MessageMonitor> messageMonitorProvider;

  public GuestBroadcastReceiver_MembersInjector(
      Provider<MessageMonitor> messageMonitorProvider) {
    this.messageMonitorProvider = messageMonitorProvider;
  }

  public static MembersInjector<GuestBroadcastReceiver> create(
      Provider<MessageMonitor> messageMonitorProvider) {
    return new GuestBroadcastReceiver_MembersInjector(messageMonitorProvider);
}

  @Override
  public void injectMembers(GuestBroadcastReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers twice asks the Provider twice, so whether the receiver keeps the same
    // MessageMonitor depends on what that Provider returns.
    instance.messageMonitor = messageMonitorProvider.get();
  }
}
