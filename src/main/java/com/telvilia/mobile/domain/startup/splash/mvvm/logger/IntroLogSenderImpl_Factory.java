/*
 * Dagger factory for IntroLogSenderImpl, which takes no dependencies. get() delegates to
 * newInstance, so every call constructs a separate instance.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroLogSenderImpl_Factory implements Factory<IntroLogSenderImpl> {
  @Override
  public IntroLogSenderImpl get() {
    return newInstance();
  }

  public static IntroLogSenderImpl newInstance() {
    return new IntroLogSenderImpl();
  }

  /**
   * Lazy holder: by JVM class-initialization rules, INSTANCE is created only when this nested
   * class is first accessed.
   */
  private static final class InstanceHolder {
    static final IntroLogSenderImpl_Factory INSTANCE = new IntroLogSenderImpl_Factory();
  }
}
