/*
 * Dagger factory for the default initializer: get forwards to the static newInstance, which calls
 * the no-arg constructor, so each request yields a new, unshared object.
 */
package com.telvilia.mobile.commonui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultKakaoShareLazyInitializer_Factory implements Factory<DefaultKakaoShareLazyInitializer> {
  @Override
  public DefaultKakaoShareLazyInitializer get() {
    return newInstance();
  }

  public static DefaultKakaoShareLazyInitializer newInstance() {
    return new DefaultKakaoShareLazyInitializer();
  }

  /**
   * The nested holder class is initialized on first access, so the JVM creates INSTANCE lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final DefaultKakaoShareLazyInitializer_Factory INSTANCE = new DefaultKakaoShareLazyInitializer_Factory();
  }
}
