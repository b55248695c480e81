/*
 * Dagger-generated factory for the seller store remote source, which needs a single network
 * dependency. Each get() resolves that dependency from its provider and constructs a new instance.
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
public final class SellerStoreRemoteDataSource_Factory implements Factory<SellerStoreRemoteDataSource> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  // Keeps the provider unresolved until get() is called.
  @SuppressWarnings("unchecked")
  public SellerStoreRemoteDataSource_Factory(Provider<CoupangNetwork> coupangNetworkProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
  }

  @Override
  public SellerStoreRemoteDataSource get() {
    // A fresh instance on each call; the factory holds no cached object.
    return newInstance(coupangNetworkProvider.get());
  }

  public static SellerStoreRemoteDataSource newInstance(CoupangNetwork coupangNetwork) {
    return new SellerStoreRemoteDataSource(coupangNetwork);
  }
}
