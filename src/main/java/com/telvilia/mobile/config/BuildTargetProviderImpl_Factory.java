/*
 * Dagger factory for BuildTargetProviderImpl. It has no dependencies, so get() just calls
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
public final class BuildTargetProviderImpl_Factory implements Factory<BuildTargetProviderImpl> {
  @Override
  public BuildTargetProviderImpl get() {
    return newInstance();
  }

  public static BuildTargetProviderImpl newInstance() {
    return new BuildTargetProviderImpl();
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers creating this single factory until InstanceHolder is first used.
     */
    static final BuildTargetProviderImpl_Factory INSTANCE = new BuildTargetProviderImpl_Factory();
  }
}
