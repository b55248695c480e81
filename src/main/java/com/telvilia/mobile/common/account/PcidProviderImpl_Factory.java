/*
 * Dagger Factory for PcidProviderImpl. Each call to get takes a SharedPcidProvider from its
 * provider and hands it to newInstance, which constructs a new PcidProviderImpl around it.
 */
package com.telvilia.mobile.common.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PcidProviderImpl_Factory implements Factory<PcidProviderImpl> {
  private Provider<SharedPcidProvider> providerProvider;

  @Override
  public PcidProviderImpl get() {
    return newInstance(providerProvider.get());
  }

  public static PcidProviderImpl newInstance(SharedPcidProvider provider) {
    return new PcidProviderImpl(provider);
  }
}
