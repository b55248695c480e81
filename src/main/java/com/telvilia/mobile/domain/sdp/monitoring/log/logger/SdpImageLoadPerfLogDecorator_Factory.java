/*
 * Dagger Factory for SdpImageLoadPerfLogDecorator, which has no dependencies, so get and
 * newInstance both return a new decorator on each call. InstanceHolder keeps one factory in a
 * static field.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpImageLoadPerfLogDecorator_Factory implements Factory<SdpImageLoadPerfLogDecorator> {
  @Override
  public SdpImageLoadPerfLogDecorator get() {
    return newInstance();
  }

  public static SdpImageLoadPerfLogDecorator newInstance() {
    return new SdpImageLoadPerfLogDecorator();
  }

  private static final class InstanceHolder {
    static final SdpImageLoadPerfLogDecorator_Factory INSTANCE = new SdpImageLoadPerfLogDecorator_Factory();
  }
}
