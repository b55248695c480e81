/*
 * Dagger factory for RegionListProviderImpl. There are no dependencies, so get() calls
 * newInstance(), which returns a new object each time.
 */
package com.telvilia.mobile.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegionListProviderImpl_Factory implements Factory<RegionListProviderImpl> {
  @Override
  public RegionListProviderImpl get() {
    return newInstance();
  }

  public static RegionListProviderImpl newInstance() {
    return new RegionListProviderImpl();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays creating this one factory until it is first used.
     */
    static final RegionListProviderImpl_Factory INSTANCE = new RegionListProviderImpl_Factory();
  }
}
