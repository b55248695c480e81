/*
 * Dagger factory for ReviewUndoDeleteRemoteDataSourceImpl. Its only dependency is the network
 * client, resolved on each get().
 */
package com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is unscoped and unqualified, so every request creates a new data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewUndoDeleteRemoteDataSourceImpl_Factory implements Factory<ReviewUndoDeleteRemoteDataSourceImpl> {
  private final Provider<CoupangNetwork> networkProvider;

  public ReviewUndoDeleteRemoteDataSourceImpl_Factory(Provider<CoupangNetwork> networkProvider) {
    this.networkProvider = networkProvider;
  }

  @Override
  public ReviewUndoDeleteRemoteDataSourceImpl get() {
    // Calls the network provider anew on every get().
    return newInstance(networkProvider.get());
  }

  // Lets a caller that already holds a network client build the implementation directly.
  public static ReviewUndoDeleteRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new ReviewUndoDeleteRemoteDataSourceImpl(network);
  }
}
