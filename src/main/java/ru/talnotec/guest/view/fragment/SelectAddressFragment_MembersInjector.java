/*
 * Supplies a SelectAddressFragment with notification, dispatcher and SelectAddressPresenter
 * through Dagger's MembersInjector. The providers are captured once, and injectMembers is the only
 * method that reads them. It checks the fragment for null, then assigns the three fields one by
 * one.
 */
package ru.talnotec.guest.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.SelectAddressPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

/**
 * Holds no mutable state, so repeated injectMembers calls differ only in what the providers
 * return.
 */
public final class SelectAddressFragment_MembersInjector
    implements MembersInjector<SelectAddressFragment> {
  private final Provider<GuestNotification> guestNotificationProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<SelectAddressPresenter> presenterProvider;

  public SelectAddressFragment_MembersInjector(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SelectAddressPresenter> presenterProvider) {
    this.guestNotificationProvider = guestNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectAddressFragment> create(
      Provider<GuestNotification> guestNotificationProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<SelectAddressPresenter> presenterProvider) {
    // Static factory with the interface as its return type; it adds nothing beyond the constructor
    // call.
    return new SelectAddressFragment_MembersInjector(
        guestNotificationProvider, dispatcherProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = guestNotificationProvider.get();
    instance.dispatcher = dispatcherProvider.get();
    // Last write; once it completes, all three fields hold this call's provider results.
    instance.presenter = presenterProvider.get();
  }
}
