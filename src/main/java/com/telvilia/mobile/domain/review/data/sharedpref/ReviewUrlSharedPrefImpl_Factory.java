/*
 * Supplies ReviewUrlSharedPrefImpl objects through Dagger's Factory interface; get() delegates to
 * newInstance(), which builds a new stateless object on every call.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewUrlSharedPrefImpl_Factory implements Factory<ReviewUrlSharedPrefImpl> {
  @Override
  public ReviewUrlSharedPrefImpl get() {
    return newInstance();
  }

  public static ReviewUrlSharedPrefImpl newInstance() {
    return new ReviewUrlSharedPrefImpl();
  }

  /**
   * Lazy holder: INSTANCE is created only when InstanceHolder is first touched, and JVM class
   * initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    static final ReviewUrlSharedPrefImpl_Factory INSTANCE = new ReviewUrlSharedPrefImpl_Factory();
  }
}
