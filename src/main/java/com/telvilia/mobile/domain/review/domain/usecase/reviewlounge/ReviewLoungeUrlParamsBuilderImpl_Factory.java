/*
 * Supplies ReviewLoungeUrlParamsBuilderImpl instances to Dagger, taking the network dependency
 * from a provider and passing it to the constructor on each get call.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewLoungeUrlParamsBuilderImpl_Factory implements Factory<ReviewLoungeUrlParamsBuilderImpl> {
  /**
   * Provider for the network dependency; get asks it once per call and never stores the result.
   */
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public ReviewLoungeUrlParamsBuilderImpl get() {
    return newInstance(networkProvider.get());
  }

  /**
   * Constructs the builder straight from a network object the caller already holds, with no
   * provider involved.
   */
  public static ReviewLoungeUrlParamsBuilderImpl newInstance(CoupangNetwork network) {
    return new ReviewLoungeUrlParamsBuilderImpl(network);
  }
}
