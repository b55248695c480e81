/*
 * Dagger Factory for SellerReviewSchemeHandler: get calls newInstance, which returns a newly
 * constructed handler each time because no dependencies are needed.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewSchemeHandler_Factory implements Factory<SellerReviewSchemeHandler> {
  @Override
  public SellerReviewSchemeHandler get() {
    return newInstance();
  }

  public static SellerReviewSchemeHandler newInstance() {
    return new SellerReviewSchemeHandler();
  }

  /**
   * Holder idiom: INSTANCE is created on first access to this nested class.
   */
  private static final class InstanceHolder {
    static final SellerReviewSchemeHandler_Factory INSTANCE = new SellerReviewSchemeHandler_Factory();
  }
}
