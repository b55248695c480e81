/*
 * Dagger factory for EngModeSwitchImpl, which has no dependencies, so each get call simply
 * constructs a new instance.
 */
package com.telvilia.mobile.domain.eng;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EngModeSwitchImpl_Factory implements Factory<EngModeSwitchImpl> {
  @Override
  public EngModeSwitchImpl get() {
    return newInstance();
  }

  public static EngModeSwitchImpl newInstance() {
    return new EngModeSwitchImpl();
  }

  /**
   * Holder idiom: the JVM creates the single shared factory only when this nested class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final EngModeSwitchImpl_Factory INSTANCE = new EngModeSwitchImpl_Factory();
  }
}
