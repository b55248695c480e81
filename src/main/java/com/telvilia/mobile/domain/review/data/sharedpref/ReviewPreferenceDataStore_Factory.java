/*
 * Creates ReviewPreferenceDataStore objects for Dagger. The class has no dependencies: get
 * delegates to newInstance, which calls the no-argument constructor. Each call therefore returns a
 * new forwarder, and since the forwarder holds no state, all of them behave identically.
 */
package com.telvilia.mobile.domain.review.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewPreferenceDataStore_Factory implements Factory<ReviewPreferenceDataStore> {
  @Override
  public ReviewPreferenceDataStore get() {
    return newInstance();
  }

  public static ReviewPreferenceDataStore newInstance() {
    return new ReviewPreferenceDataStore();
  }

  private static final class InstanceHolder {
    private static final ReviewPreferenceDataStore_Factory INSTANCE = new ReviewPreferenceDataStore_Factory();
  }
}
