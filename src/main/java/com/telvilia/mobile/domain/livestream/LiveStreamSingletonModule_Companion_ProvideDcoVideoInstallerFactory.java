/*
 * Supplies a DcoVideoInstaller to the dependency graph by delegating to
 * LiveStreamSingletonModule's companion provider. The provider's result is passed through
 * Preconditions.d before it is returned.
 */
package com.telvilia.mobile.domain.livestream;

import com.telvilia.mobile.domain.livestream.common.video.DcoVideoInstaller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveStreamSingletonModule_Companion_ProvideDcoVideoInstallerFactory implements Factory<DcoVideoInstaller> {
  /**
   * Stateless delegation, so whether callers share one installer depends on the companion provider
   * and not on this factory.
   */
  @Override
  public DcoVideoInstaller get() {
    return provideDcoVideoInstaller();
  }

  public static DcoVideoInstaller provideDcoVideoInstaller() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideDcoVideoInstaller());
  }

  /**
   * The JVM creates this INSTANCE when InstanceHolder is first loaded, which defers construction
   * until the holder is used.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideDcoVideoInstallerFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideDcoVideoInstallerFactory();
  }
}
