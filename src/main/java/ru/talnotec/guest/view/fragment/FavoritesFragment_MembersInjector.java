/*
 * Injects a FavoritesFragment by pulling a notification, a dispatcher and a FavoritesPresenter
 * from the providers given at construction. injectMembers must receive a non-null fragment. It
 * then overwrites the three fields, so calling it again replaces whatever the fragment held.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.FavoritesPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Final, and holding nothing beyond its three provider references, so one instance can inject many
 * fragments.
 */
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<FavoritesPresenter> presenterProvider;

  public FavoritesFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<FavoritesPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values returned by get() are not checked for null; whatever the provider yields, null
    // included, is stored.
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
