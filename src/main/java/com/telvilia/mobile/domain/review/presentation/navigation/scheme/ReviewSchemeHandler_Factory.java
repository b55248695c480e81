/*
 * Dagger Factory for ReviewSchemeHandler: get calls newInstance, which returns a new handler each
 * time since the constructor takes nothing.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.scheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewSchemeHandler_Factory implements Factory<ReviewSchemeHandler> {
  @Override
  public ReviewSchemeHandler get() {
    return newInstance();
  }

  public static ReviewSchemeHandler newInstance() {
    return new ReviewSchemeHandler();
  }

  /**
   * INSTANCE is built when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final ReviewSchemeHandler_Factory INSTANCE = new ReviewSchemeHandler_Factory();
  }
}
