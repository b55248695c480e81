/*
 * Dagger factory for ReviewHeaderBannerVO. get() delegates to newInstance(), which calls the
 * injectable no-arg constructor, so each call returns a new instance that needs no dependencies.
 */
package com.telvilia.mobile.domain.review.dto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewHeaderBannerVO_Factory implements Factory<ReviewHeaderBannerVO> {
  @Override
  public ReviewHeaderBannerVO get() {
    return newInstance();
  }

  public static ReviewHeaderBannerVO newInstance() {
    return new ReviewHeaderBannerVO();
  }

  private static final class InstanceHolder {
    static final ReviewHeaderBannerVO_Factory INSTANCE = new ReviewHeaderBannerVO_Factory();
  }
}
