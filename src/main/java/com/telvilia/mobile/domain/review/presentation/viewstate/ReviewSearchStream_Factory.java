/*
 * Dagger factory that builds a ReviewSearchStream through its no-argument constructor. get
 * delegates to newInstance, so every call yields a separate instance.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewSearchStream_Factory implements Factory<ReviewSearchStream> {
  @Override
  public ReviewSearchStream get() {
    return newInstance();
  }

  public static ReviewSearchStream newInstance() {
    return new ReviewSearchStream();
  }

  /**
   * Lazily created single factory instance; the JVM initializes it on first access to this class.
   */
  private static final class InstanceHolder {
    static final ReviewSearchStream_Factory INSTANCE = new ReviewSearchStream_Factory();
  }
}
