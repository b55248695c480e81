/*
 * Dagger Factory for ReviewBottomSheetSchemeHandler: get and newInstance both end in the
 * no-argument constructor, so every request returns a new handler.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewBottomSheetSchemeHandler_Factory implements Factory<ReviewBottomSheetSchemeHandler> {
  @Override
  public ReviewBottomSheetSchemeHandler get() {
    return newInstance();
  }

  public static ReviewBottomSheetSchemeHandler newInstance() {
    return new ReviewBottomSheetSchemeHandler();
  }

  /**
   * The holder idiom creates INSTANCE lazily, on first access to this nested class.
   */
  private static final class InstanceHolder {
    static final ReviewBottomSheetSchemeHandler_Factory INSTANCE = new ReviewBottomSheetSchemeHandler_Factory();
  }
}
