/*
 * Dagger Factory that supplies BestReviewSchemeHandler objects: get delegates to newInstance,
 * which calls the no-argument constructor, so each call yields a distinct handler.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestReviewSchemeHandler_Factory implements Factory<BestReviewSchemeHandler> {
  @Override
  public BestReviewSchemeHandler get() {
    return newInstance();
  }

  public static BestReviewSchemeHandler newInstance() {
    return new BestReviewSchemeHandler();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens only when
   * something reads it.
   */
  private static final class InstanceHolder {
    static final BestReviewSchemeHandler_Factory INSTANCE = new BestReviewSchemeHandler_Factory();
  }
}
