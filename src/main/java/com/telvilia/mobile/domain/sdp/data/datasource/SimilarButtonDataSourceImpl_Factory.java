/*
 * Dagger-generated factory for the similar button source implementation, built from one network
 * dependency. Each get() resolves that provider and returns a newly constructed instance.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SimilarButtonDataSourceImpl_Factory implements Factory<SimilarButtonDataSourceImpl> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  // Holds the provider unresolved until get() is called.
  @SuppressWarnings("unchecked")
  public SimilarButtonDataSourceImpl_Factory(Provider<CoupangNetwork> coupangNetworkProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
  }

  @Override
  public SimilarButtonDataSourceImpl get() {
    // No instance is cached, so every call yields a separate object.
    return newInstance(coupangNetworkProvider.get());
  }

  public static SimilarButtonDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
    return new SimilarButtonDataSourceImpl(coupangNetwork);
  }
}
