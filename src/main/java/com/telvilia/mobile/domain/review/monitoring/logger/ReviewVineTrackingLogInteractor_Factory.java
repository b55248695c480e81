/*
 * Dagger factory for ReviewVineTrackingLogInteractor. get() pulls a ReferrerStore from its
 * provider and hands it to createInstance, which calls the constructor, so each get() builds a new
 * instance.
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
public final class ReviewVineTrackingLogInteractor_Factory implements Factory<ReviewVineTrackingLogInteractor> {
  private Provider<ReferrerStore> storeProvider;

  @Override
  public ReviewVineTrackingLogInteractor get() {
    return createInstance(storeProvider.get());
  }

  public static ReviewVineTrackingLogInteractor createInstance(ReferrerStore store) {
    return new ReviewVineTrackingLogInteractor(store);
  }
}
