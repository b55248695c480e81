/*
 * Supplies a FloatVideoInstaller to the dependency graph by calling LiveStreamSingletonModule's
 * companion provider. That result passes through Preconditions.d before it is returned.
 */
package com.telvilia.mobile.domain.livestream;

import com.telvilia.mobile.domain.livestream.common.video.FloatVideoInstaller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveStreamSingletonModule_Companion_ProvideFloatVideoInstallerFactory implements Factory<FloatVideoInstaller> {
  /**
   * Keeps no cached value, so each get() calls the static provider below, which in turn calls the
   * companion.
   */
  @Override
  public FloatVideoInstaller get() {
    return provideFloatVideoInstaller();
  }

  public static FloatVideoInstaller provideFloatVideoInstaller() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideFloatVideoInstaller());
  }

  /**
   * The JVM sets this INSTANCE once, when the holder class is first touched, and so builds the
   * factory lazily without locking.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideFloatVideoInstallerFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideFloatVideoInstallerFactory();
  }
}
