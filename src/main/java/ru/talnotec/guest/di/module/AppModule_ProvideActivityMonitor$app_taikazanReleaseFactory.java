/*
 * Supplies an ActivityMonitor by passing the NotifPresenter taken from its provider to
 * AppModule.provideActivityMonitor. The analytics factory with the same ProvideActivityMonitor
 * name returns a MessageMonitor, whereas this one yields the ActivityMonitor type from the
 * analytics package.
 */
package ru.talnotec.guest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.presentation.NotifPresenter;

public final class AppModule_ProvideActivityMonitor$app_taikazanReleaseFactory
    implements Factory<ActivityMonitor> {
  private final AppModule module;

  private final Provider<NotifPresenter> notifPresenterProvider;

  public AppModule_ProvideActivityMonitor$app_taikazanReleaseFactory(
      AppModule module, Provider<NotifPresenter> notifPresenterProvider) {
    this.module = module;
    this.notifPresenterProvider = notifPresenterProvider;
  }

  /**
   * NotifPresenter is fetched afresh on every call, and a null ActivityMonitor from the module
   * ends in a NullPointerException.
   */
  @Override
  public ActivityMonitor get() {
    return Preconditions.checkNotNull(
        module.provideActivityMonitor(notifPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityMonitor> create(
      AppModule module, Provider<NotifPresenter> notifPresenterProvider) {
    return new AppModule_ProvideActivityMonitor$app_taikazanReleaseFactory(
        module, notifPresenterProvider);
  }
}
