/*
 * Dagger factory for ReviewDetailPagerLoggerImpl, which takes no dependencies; get() and
 * newInstance() each return a new logger on every call.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings({
    "cast",
    "RedundantCast"
})
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailPagerLoggerImpl_Factory implements Factory<ReviewDetailPagerLoggerImpl> {
  @Override
  public ReviewDetailPagerLoggerImpl get() {
    return newInstance();
  }

  public static ReviewDetailPagerLoggerImpl newInstance() {
    return new ReviewDetailPagerLoggerImpl();
  }

  // Holds one shared factory instance, created lazily the first time the holder class is
  // initialized.
  private static final class InstanceHolder {
    static final ReviewDetailPagerLoggerImpl_Factory INSTANCE = new ReviewDetailPagerLoggerImpl_Factory();
  }
}
