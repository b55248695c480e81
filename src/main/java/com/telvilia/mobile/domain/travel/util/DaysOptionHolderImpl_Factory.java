/*
 * Dagger Factory for DaysOptionHolderImpl. get() and newInstance() each return a new holder with
 * all fields unset, so separate requests through this factory never share state.
 */
package com.telvilia.mobile.domain.travel.util;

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
    "cast"
})
public final class DaysOptionHolderImpl_Factory implements Factory<DaysOptionHolderImpl> {
  @Override
  public DaysOptionHolderImpl get() {
    return newInstance();
  }

  public static DaysOptionHolderImpl newInstance() {
    return new DaysOptionHolderImpl();
  }

  // Single instance of this factory, created when the holder class is first loaded.
  private static final class InstanceHolder {
    static final DaysOptionHolderImpl_Factory INSTANCE = new DaysOptionHolderImpl_Factory();
  }
}
