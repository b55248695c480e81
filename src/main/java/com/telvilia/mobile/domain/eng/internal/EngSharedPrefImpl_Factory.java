/*
 * Dagger-generated factory for EngSharedPrefImpl, which has no constructor arguments. get and
 * newInstance both produce a new object per call, and one factory instance is kept lazily in
 * InstanceHolder.
 */
package com.telvilia.mobile.domain.eng.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast",
        "deprecation",
        "nullness:initialization.field.uninitialized"
})
public final class EngSharedPrefImpl_Factory implements Factory<EngSharedPrefImpl> {
  @Override
  public EngSharedPrefImpl get() {
    return newInstance();
  }

  // Nothing is cached here, so two calls return two distinct EngSharedPrefImpl objects.
  public static EngSharedPrefImpl newInstance() {
    return new EngSharedPrefImpl();
  }

  private static final class InstanceHolder {
    static final EngSharedPrefImpl_Factory INSTANCE = new EngSharedPrefImpl_Factory();
  }
}
