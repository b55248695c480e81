/*
 * Dagger Factory for ReviewerRankSchemeHandler: get delegates to newInstance, which constructs a
 * separate handler per call using the no-argument constructor.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerRankSchemeHandler_Factory implements Factory<ReviewerRankSchemeHandler> {
  @Override
  public ReviewerRankSchemeHandler get() {
    return newInstance();
  }

  public static ReviewerRankSchemeHandler newInstance() {
    return new ReviewerRankSchemeHandler();
  }

  /**
   * INSTANCE comes into being only when this holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final ReviewerRankSchemeHandler_Factory INSTANCE = new ReviewerRankSchemeHandler_Factory();
  }
}
