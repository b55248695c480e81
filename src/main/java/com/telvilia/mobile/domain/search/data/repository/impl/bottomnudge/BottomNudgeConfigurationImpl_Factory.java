/*
 * Dagger factory for BottomNudgeConfigurationImpl, which needs no dependencies. Both get() and the
 * static newInstance call the no-argument constructor, so each call yields a fresh configuration
 * with its own flag, starting as enabled.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.bottomnudge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BottomNudgeConfigurationImpl_Factory implements Factory<BottomNudgeConfigurationImpl> {
  @Override
  public BottomNudgeConfigurationImpl get() {
    return newInstance();
  }

  public static BottomNudgeConfigurationImpl newInstance() {
    return new BottomNudgeConfigurationImpl();
  }

  /**
   * Holder class whose factory object is created when the holder is first loaded.
   */
  private static final class InstanceHolder {
    static final BottomNudgeConfigurationImpl_Factory INSTANCE = new BottomNudgeConfigurationImpl_Factory();
  }
}
