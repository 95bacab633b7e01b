/*
 * Fills the notification, dispatcher and presenter fields of a SettingsFragment from three Dagger
 * providers. create only wraps the providers in an injector. Each injectMembers call asks every
 * provider for a value again and writes the results in a fixed order: notification, dispatcher,
 * presenter.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.SettingsPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.notificationProvider = notificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<GuestNotification> notificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(notificationProvider, dispatcherProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is asked for a
    // value, so no provider work is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly rather than through setters, so SettingsFragment must keep
    // them non-private for this to compile.
    instance.notification = notificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
