/*
 * Dagger factory for SdpModelProviderImpl. Both get and newInstance create a new provider on each
 * call, with no dependencies.
 */
package com.telvilia.mobile.domain.sdp.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpModelProviderImpl_Factory implements Factory<SdpModelProviderImpl> {
  public static SdpModelProviderImpl newInstance() {
    return new SdpModelProviderImpl();
  }

  @Override
  public SdpModelProviderImpl get() {
    return newInstance();
  }

  /**
   * Holds one shared factory, created when the holder class first loads.
   */
  private static final class InstanceHolder {
    static final SdpModelProviderImpl_Factory INSTANCE = new SdpModelProviderImpl_Factory();
  }
}
