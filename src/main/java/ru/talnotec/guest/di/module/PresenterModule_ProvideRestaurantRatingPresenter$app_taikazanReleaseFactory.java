/*
 * Creates a RestaurantRatingPresenter from three providers (context, dispatcher and orders
 * interactor) through PresenterModule.provideRestaurantRatingPresenter. Nothing is resolved in the
 * constructor; each get() reads all three providers and calls the module again, with no caching in
 * between.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.presentation.RestaurantRatingPresenter;

public final class PresenterModule_ProvideRestaurantRatingPresenter$app_taikazanReleaseFactory
    implements Factory<RestaurantRatingPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  /**
   * The orders interactor is the only interactor this presenter receives.
   */
  private final Provider<OrdersInteractor> ordersInteractorProvider;

  public PresenterModule_ProvideRestaurantRatingPresenter$app_taikazanReleaseFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ordersInteractorProvider = ordersInteractorProvider;
  }

  @Override
  public RestaurantRatingPresenter get() {
    // Arguments are evaluated left to right, so a failing orders provider surfaces only after
    // context and dispatcher have already been obtained.
    RestaurantRatingPresenter provided =
        module.provideRestaurantRatingPresenter(
            contextProvider.get(), dispatcherProvider.get(), ordersInteractorProvider.get());
    // Guarantees a non-null return by throwing NullPointerException with this message otherwise.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Returns a new factory instance on each call; equivalent to the constructor.
   */
  public static Factory<RestaurantRatingPresenter> create(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<OrdersInteractor> ordersInteractorProvider) {
    return new PresenterModule_ProvideRestaurantRatingPresenter$app_taikazanReleaseFactory(
        module, contextProvider, dispatcherProvider, ordersInteractorProvider);
  }
}
