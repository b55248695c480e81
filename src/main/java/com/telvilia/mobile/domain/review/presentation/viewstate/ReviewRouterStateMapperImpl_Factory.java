/*
 * Dagger factory that builds a ReviewRouterStateMapperImpl through its no-argument constructor.
 * get delegates to newInstance, so each call returns a new object because no scope is applied
 * here.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewRouterStateMapperImpl_Factory implements Factory<ReviewRouterStateMapperImpl> {
  @Override
  public ReviewRouterStateMapperImpl get() {
    return newInstance();
  }

  public static ReviewRouterStateMapperImpl newInstance() {
    return new ReviewRouterStateMapperImpl();
  }

  /**
   * Holder class that creates the single factory instance only when the class is first
   * initialized, following Java's lazy class-initialization rules.
   */
  private static final class InstanceHolder {
    static final ReviewRouterStateMapperImpl_Factory INSTANCE = new ReviewRouterStateMapperImpl_Factory();
  }
}
