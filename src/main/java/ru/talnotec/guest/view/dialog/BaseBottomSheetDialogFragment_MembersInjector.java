/*
 * Gives a BaseBottomSheetDialogFragment its notification value, which is fetched from the stored
 * provider each time injectMembers is called and never at construction.
 */
package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.view.notification.GuestNotification;

public final class BaseBottomSheetDialogFragment_MembersInjector
    implements MembersInjector<BaseBottomSheetDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<GuestNotification> notificationProvider) {
    this.notificationProvider = notificationProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<GuestNotification> notificationProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(notificationProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write compiles only if the field is non-private and reachable from this package.
    instance.notification = notificationProvider.get();
  }
}
