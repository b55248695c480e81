/*
 * Dagger Factory for ReviewCoupangSrlRemoteDataSourceImpl, which needs only the network client and
 * records no qualifier.
 */
package com.telvilia.mobile.domain.review.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewCoupangSrlRemoteDataSourceImpl_Factory implements Factory<ReviewCoupangSrlRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  public ReviewCoupangSrlRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ReviewCoupangSrlRemoteDataSourceImpl get() {
    // Each call builds a new instance from the network provider's current value.
    return newInstance(networkProvider.get());
  }

  public static ReviewCoupangSrlRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new ReviewCoupangSrlRemoteDataSourceImpl(network);
  }
}
