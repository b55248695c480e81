/*
 * Creates ReviewUrlDataSourceImpl objects for Dagger. There are no dependencies: get delegates to
 * newInstance, which calls the no-argument constructor, so every get call returns a new object.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewUrlDataSourceImpl_Factory implements Factory<ReviewUrlDataSourceImpl> {
  @Override
  public ReviewUrlDataSourceImpl get() {
    return newInstance();
  }

  public static ReviewUrlDataSourceImpl newInstance() {
    return new ReviewUrlDataSourceImpl();
  }

  private static final class InstanceHolder {
    private static final ReviewUrlDataSourceImpl_Factory INSTANCE = new ReviewUrlDataSourceImpl_Factory();
  }
}
