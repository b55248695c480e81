/*
 * Dagger factory for the subclass initializer: get forwards to newInstance, which calls the no-arg
 * constructor, so each call returns a new object.
 */
package com.telvilia.mobile.commonui.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TWKakaoShareLazyInitializer_Factory implements Factory<TWKakaoShareLazyInitializer> {
  @Override
  public TWKakaoShareLazyInitializer get() {
    return newInstance();
  }

  public static TWKakaoShareLazyInitializer newInstance() {
    return new TWKakaoShareLazyInitializer();
  }

  /**
   * Nested holder initialized on first access, so INSTANCE is created lazily.
   */
  private static final class InstanceHolder {
    static final TWKakaoShareLazyInitializer_Factory INSTANCE = new TWKakaoShareLazyInitializer_Factory();
  }
}
