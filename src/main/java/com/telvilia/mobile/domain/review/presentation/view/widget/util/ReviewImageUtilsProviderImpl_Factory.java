/*
 * Dagger factory for ReviewImageUtilsProviderImpl, which takes no dependencies. get and
 * newInstance each build a new instance.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewImageUtilsProviderImpl_Factory implements Factory<ReviewImageUtilsProviderImpl> {
  @Override
  public ReviewImageUtilsProviderImpl get() {
    return newInstance();
  }

  public static ReviewImageUtilsProviderImpl newInstance() {
    return new ReviewImageUtilsProviderImpl();
  }

  /**
   * The shared factory instance is created only when this nested holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final ReviewImageUtilsProviderImpl_Factory INSTANCE = new ReviewImageUtilsProviderImpl_Factory();
  }
}
