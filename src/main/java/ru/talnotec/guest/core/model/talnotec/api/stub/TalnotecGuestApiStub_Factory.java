/*
 * Each get returns a new TalnotecGuestApiStub. The factory holds no state, so create always hands
 * out the same shared INSTANCE.
 */
package ru.talnotec.guest.core.model.talnotec.api.stub;

import dagger.internal.Factory;

public final class TalnotecGuestApiStub_Factory implements Factory<TalnotecGuestApiStub> {
  private static final TalnotecGuestApiStub_Factory INSTANCE = new TalnotecGuestApiStub_Factory();

  @Override
  public TalnotecGuestApiStub get() {
    return new TalnotecGuestApiStub();
  }

  public static Factory<TalnotecGuestApiStub> create() {
    return INSTANCE;
  }
}
