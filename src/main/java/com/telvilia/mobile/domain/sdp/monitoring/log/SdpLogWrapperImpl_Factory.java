/*
 * Dagger Factory for SdpLogWrapperImpl, which has no dependencies, so get and newInstance both
 * return a new instance on each call. InstanceHolder keeps a single factory in a static field that
 * is created when the holder is first accessed.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpLogWrapperImpl_Factory implements Factory<SdpLogWrapperImpl> {
  @Override
  public SdpLogWrapperImpl get() {
    return newInstance();
  }

  public static SdpLogWrapperImpl newInstance() {
    return new SdpLogWrapperImpl();
  }

  private static final class InstanceHolder {
    static final SdpLogWrapperImpl_Factory INSTANCE = new SdpLogWrapperImpl_Factory();
  }
}
