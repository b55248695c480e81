/*
 * Dagger factory for ReviewListTrackingImpl. get pulls a ReferrerStore from storeProvider and
 * passes it to the static newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewListTrackingImpl_Factory implements Factory<ReviewListTrackingImpl> {
  private Provider<ReferrerStore> storeProvider;

  public static ReviewListTrackingImpl newInstance(ReferrerStore store) {
    return new ReviewListTrackingImpl(store);
  }

  @Override
  public ReviewListTrackingImpl get() {
    // Builds a new instance on every call.
    return newInstance(storeProvider.get());
  }
}
