/*
 * Dagger factory for FloatVideoInstallerImpl, which needs no dependencies: get() delegates to the
 * static newInstance(), which calls the no-argument constructor.
 */
package com.telvilia.mobile.domain.livestream.video.view.floating;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FloatVideoInstallerImpl_Factory implements Factory<FloatVideoInstallerImpl> {
  @Override
  public FloatVideoInstallerImpl get() {
    // Returns a new instance on every call, because no caching or scoping happens here.
    return newInstance();
  }

  public static FloatVideoInstallerImpl newInstance() {
    return new FloatVideoInstallerImpl();
  }

  /**
   * Holds one lazily created factory, built when InstanceHolder is first accessed.
   */
  private static final class InstanceHolder {
    static final FloatVideoInstallerImpl_Factory INSTANCE = new FloatVideoInstallerImpl_Factory();
  }
}
