/*
 * Builds GuestNotification objects for Dagger, each from a Context taken from the given provider.
 */
package ru.talnotec.guest.view.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestNotification_Factory implements Factory<GuestNotification> {
  private final Provider<Context> contextProvider;

  public GuestNotification_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GuestNotification get() {
    // The factory keeps no instance, so each get() call constructs a new GuestNotification.
    return new GuestNotification(contextProvider.get());
  }

  public static Factory<GuestNotification> create(Provider<Context> contextProvider) {
    return new GuestNotification_Factory(contextProvider);
  }
}
