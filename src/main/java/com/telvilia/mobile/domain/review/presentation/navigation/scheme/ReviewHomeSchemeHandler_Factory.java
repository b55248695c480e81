/*
 * Dagger Factory for ReviewHomeSchemeHandler: get forwards to newInstance, which constructs a
 * fresh handler on every call because it has no dependencies.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewHomeSchemeHandler_Factory implements Factory<ReviewHomeSchemeHandler> {
  @Override
  public ReviewHomeSchemeHandler get() {
    return newInstance();
  }

  public static ReviewHomeSchemeHandler newInstance() {
    return new ReviewHomeSchemeHandler();
  }

  /**
   * INSTANCE is created only when this holder class is first touched.
   */
  private static final class InstanceHolder {
    static final ReviewHomeSchemeHandler_Factory INSTANCE = new ReviewHomeSchemeHandler_Factory();
  }
}
