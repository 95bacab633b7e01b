/*
 * Gives a BaseDialogFragment its notification field from one provider. create wraps the
 * constructor, which only stores the provider, and injectMembers fetches and assigns the value on
 * each call.
 */
package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  public BaseDialogFragment_MembersInjector(Provider<GuestNotification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<GuestNotification> notificationProvider) {
    return new BaseDialogFragment_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // A null target fails fast, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = notificationProvider.get();
  }
}
