/*
 * Supplies NoneRemoteIntentBuilderImpl for Dagger without dependencies; get() goes through
 * newInstance, so each call constructs a separate builder and no instance is reused.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoneRemoteIntentBuilderImpl_Factory implements Factory<NoneRemoteIntentBuilderImpl> {
  @Override
  public NoneRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static NoneRemoteIntentBuilderImpl newInstance() {
    return new NoneRemoteIntentBuilderImpl();
  }

  /**
   * Nested holder so the single stateless factory INSTANCE is created lazily, on first access to
   * this class, under the JVM's class initialization guarantees.
   */
  private static final class InstanceHolder {
    static final NoneRemoteIntentBuilderImpl_Factory INSTANCE = new NoneRemoteIntentBuilderImpl_Factory();
  }
}
