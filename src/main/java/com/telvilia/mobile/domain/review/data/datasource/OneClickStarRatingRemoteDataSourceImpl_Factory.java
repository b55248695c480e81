/*
 * Dagger Factory for OneClickStarRatingRemoteDataSourceImpl, which needs only the network client
 * and takes neither a device user nor a validation interceptor.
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
public final class OneClickStarRatingRemoteDataSourceImpl_Factory implements Factory<OneClickStarRatingRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  public OneClickStarRatingRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public OneClickStarRatingRemoteDataSourceImpl get() {
    // Each call builds a new instance from the network provider's current value.
    return newInstance(networkProvider.get());
  }

  public static OneClickStarRatingRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new OneClickStarRatingRemoteDataSourceImpl(network);
  }
}
