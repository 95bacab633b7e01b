/*
 * Supplies a SearchDialogFragment with its notification and SearchPresenter. The two providers
 * passed to create are kept as they are, and each injectMembers call gets one value from each and
 * writes them directly into the fragment's fields.
 */
package ru.talnotec.guest.view.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.talnotec.guest.presentation.SearchPresenter;
import ru.talnotec.guest.view.notification.GuestNotification;

public final class SearchDialogFragment_MembersInjector
    implements MembersInjector<SearchDialogFragment> {
  private final Provider<GuestNotification> notificationProvider;

  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchDialogFragment_MembersInjector(
      Provider<GuestNotification> notificationProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    this.notificationProvider = notificationProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SearchDialogFragment> create(
      Provider<GuestNotification> notificationProvider,
      Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchDialogFragment_MembersInjector(notificationProvider, searchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchDialogFragment instance) {
    // A null fragment is refused before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notification = notificationProvider.get();
    // A second injectMembers call overwrites both fields with whatever the providers return at
    // that time.
    instance.presenter = searchPresenterProvider.get();
  }
}
