/*
 * Dagger factory for ReviewOneClickLogger. get pulls a ReferrerStore from storeProvider and passes
 * it to the static newInstance, which calls the constructor directly.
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
public final class ReviewOneClickLogger_Factory implements Factory<ReviewOneClickLogger> {
  private Provider<ReferrerStore> storeProvider;

  public static ReviewOneClickLogger newInstance(ReferrerStore store) {
    return new ReviewOneClickLogger(store);
  }

  @Override
  public ReviewOneClickLogger get() {
    // Builds a new instance on every call.
    return newInstance(storeProvider.get());
  }
}
