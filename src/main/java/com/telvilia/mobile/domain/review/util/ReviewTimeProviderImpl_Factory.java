/*
 * Dagger factory for ReviewTimeProviderImpl, which has no dependencies, so get() and newInstance
 * each build a new instance per call.
 */
package com.telvilia.mobile.domain.review.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ReviewTimeProviderImpl_Factory implements Factory<ReviewTimeProviderImpl> {

  public static ReviewTimeProviderImpl newInstance() {
    return new ReviewTimeProviderImpl();
  }

  @Override
  public ReviewTimeProviderImpl get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder on first access, which creates one shared factory lazily.
   */
  private static final class InstanceHolder {
    static final ReviewTimeProviderImpl_Factory instance = new ReviewTimeProviderImpl_Factory();
  }
}
