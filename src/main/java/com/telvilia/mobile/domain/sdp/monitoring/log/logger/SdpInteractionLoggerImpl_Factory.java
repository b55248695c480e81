/*
 * Dagger Factory for SdpInteractionLoggerImpl. get reads a LifecycleOwner from its Provider and
 * passes it to newInstance, which constructs the logger with that owner, so each call yields a new
 * logger.
 */
package com.telvilia.mobile.domain.sdp.monitoring.log.logger;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdpInteractionLoggerImpl_Factory implements Factory<SdpInteractionLoggerImpl> {
  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  @Override
  public SdpInteractionLoggerImpl get() {
    return newInstance(lifecycleOwnerProvider.get());
  }

  public static SdpInteractionLoggerImpl newInstance(LifecycleOwner lifecycleOwner) {
    return new SdpInteractionLoggerImpl(lifecycleOwner);
  }
}
