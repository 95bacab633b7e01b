/*
 * Builds a TalnotecGuestApiImpl from a PrefsContract and a TalnotecGuestApiStub. On every get it
 * asks each provider for a value and constructs a new instance, so the result is not cached here.
 * create is a static shortcut to the constructor.
 */
package ru.talnotec.guest.core.model.talnotec.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub;
import ru.talnotec.guest.core.storage.preference.PrefsContract;

public final class TalnotecGuestApiImpl_Factory implements Factory<TalnotecGuestApiImpl> {
  private final Provider<PrefsContract> prefsContractProvider;

  private final Provider<TalnotecGuestApiStub> apiStubProvider;

  public TalnotecGuestApiImpl_Factory(
      Provider<PrefsContract> prefsContractProvider, Provider<TalnotecGuestApiStub> apiStubProvider) {
    this.prefsContractProvider = prefsContractProvider;
    this.apiStubProvider = apiStubProvider;
  }

  @Override
  public TalnotecGuestApiImpl get() {
    // Arguments follow the constructor order: preferences first, then the stub.
    return new TalnotecGuestApiImpl(prefsContractProvider.get(), apiStubProvider.get());
  }

  public static Factory<TalnotecGuestApiImpl> create(
      Provider<PrefsContract> prefsContractProvider, Provider<TalnotecGuestApiStub> apiStubProvider) {
    return new TalnotecGuestApiImpl_Factory(prefsContractProvider, apiStubProvider);
  }
}
