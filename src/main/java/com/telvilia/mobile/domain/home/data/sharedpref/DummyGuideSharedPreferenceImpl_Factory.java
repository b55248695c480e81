/*
 * Dagger factory for DummyGuideSharedPreferenceImpl, which has no dependencies, so the factory
 * keeps no provider fields.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DummyGuideSharedPreferenceImpl_Factory implements Factory<DummyGuideSharedPreferenceImpl> {
  @Override
  public DummyGuideSharedPreferenceImpl get() {
    // Every call returns a new, stateless instance.
    return newInstance();
  }

  public static DummyGuideSharedPreferenceImpl newInstance() {
    return new DummyGuideSharedPreferenceImpl();
  }

  // The nested holder class creates one shared factory instance on first access, following JVM
  // class-initialization rules.
  private static final class InstanceHolder {
    static final DummyGuideSharedPreferenceImpl_Factory INSTANCE = new DummyGuideSharedPreferenceImpl_Factory();
  }
}
