/*
 * Supplies OrderCheckoutPresenter instances by calling
 * PresenterModule.provideOrderCheckoutPresenter with a context, a dispatcher and an
 * OrderDataBuilder resolved from their providers. Every get() repeats the resolution and the
 * module call, and rejects a null result.
 */
package ru.talnotec.guest.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.presentation.OrderCheckoutPresenter;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;

public final class PresenterModule_ProvideOrderCheckoutPresenter$app_taikazanReleaseFactory implements Factory<OrderCheckoutPresenter> {
  /**
   * Module whose provideOrderCheckoutPresenter builds each result.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<OrderDataBuilder> orderDataBuilderProvider;

  /**
   * Records the module and providers; nothing is resolved or validated yet.
   */
  public PresenterModule_ProvideOrderCheckoutPresenter$app_taikazanReleaseFactory(
      PresenterModule module, Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.orderDataBuilderProvider = orderDataBuilderProvider;
  }

  @Override
  public OrderCheckoutPresenter get() {
    // Resolves context, dispatcher, then order data builder; a failure in an earlier one leaves
    // the later ones and the module call unrun.
    OrderCheckoutPresenter provided = module.provideOrderCheckoutPresenter(contextProvider.get(), dispatcherProvider.get(), orderDataBuilderProvider.get());
    // Throws NullPointerException with this message on a null result.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<OrderCheckoutPresenter> create(PresenterModule module,
      Provider<Context> contextProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<OrderDataBuilder> orderDataBuilderProvider) {
    return new PresenterModule_ProvideOrderCheckoutPresenter$app_taikazanReleaseFactory(module, contextProvider, dispatcherProvider, orderDataBuilderProvider);
  }
}
