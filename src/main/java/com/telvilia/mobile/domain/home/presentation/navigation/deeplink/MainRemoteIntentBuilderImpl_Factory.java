/*
 * Supplies MainRemoteIntentBuilderImpl for Dagger with no dependencies; get() delegates to
 * newInstance, so every call returns a fresh builder rather than a shared one.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainRemoteIntentBuilderImpl_Factory implements Factory<MainRemoteIntentBuilderImpl> {
  @Override
  public MainRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static MainRemoteIntentBuilderImpl newInstance() {
    return new MainRemoteIntentBuilderImpl();
  }

  /**
   * Holder class idiom: the JVM initializes INSTANCE only when this nested class is first
   * accessed, giving one shared factory, which holds no state.
   */
  private static final class InstanceHolder {
    static final MainRemoteIntentBuilderImpl_Factory INSTANCE = new MainRemoteIntentBuilderImpl_Factory();
  }
}
