/*
 * Dagger factory for ReviewImageGalleryLoggerImpl, which takes no dependencies; get() and
 * newInstance() create a new logger on every call.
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
public final class ReviewImageGalleryLoggerImpl_Factory implements Factory<ReviewImageGalleryLoggerImpl> {
  @Override
  public ReviewImageGalleryLoggerImpl get() {
    return newInstance();
  }

  public static ReviewImageGalleryLoggerImpl newInstance() {
    return new ReviewImageGalleryLoggerImpl();
  }

  // Holds one shared factory instance, created lazily when the holder class is first initialized.
  private static final class InstanceHolder {
    static final ReviewImageGalleryLoggerImpl_Factory INSTANCE = new ReviewImageGalleryLoggerImpl_Factory();
  }
}
