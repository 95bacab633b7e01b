/*
 * Supplies a SpecifDialog with its notification and SpecifPresenter. The providers are stored at
 * construction, and their values are fetched and assigned only when injectMembers is called,
 * notification before presenter.
 */
package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.SpecifPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SpecifDialog_MembersInjector implements MembersInjector<SpecifDialog> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<SpecifPresenter> specifPresenterProvider;

  /**
   * The two providers have different type parameters, so passing them in swapped order does not
   * compile.
   */
  public SpecifDialog_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<SpecifPresenter> specifPresenterProvider) {
    this.notificationProvider = notificationProvider;
    this.specifPresenterProvider = specifPresenterProvider;
  }

  public static MembersInjector<SpecifDialog> create(
      Provider<GuestNotification> notificationProvider,
      Provider<SpecifPresenter> specifPresenterProvider) {
    return new SpecifDialog_MembersInjector(notificationProvider, specifPresenterProvider);
  }

  @Override
  public void injectMembers(SpecifDialog instance) {
    // No provider is consulted when the dialog is null, because the NullPointerException is thrown
    // first.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = notificationProvider.get();
    instance.presenter = specifPresenterProvider.get();
  }
}
