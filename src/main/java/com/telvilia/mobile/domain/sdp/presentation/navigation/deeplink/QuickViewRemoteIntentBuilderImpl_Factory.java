/*
 * Dagger factory for QuickViewRemoteIntentBuilderImpl, which has no dependencies, so get() and
 * newInstance() both come down to a plain constructor call.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickViewRemoteIntentBuilderImpl_Factory implements Factory<QuickViewRemoteIntentBuilderImpl> {
  @Override
  public QuickViewRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static QuickViewRemoteIntentBuilderImpl newInstance() {
    return new QuickViewRemoteIntentBuilderImpl();
  }

  /**
   * Holder class idiom: the JVM creates INSTANCE only when this nested class is first accessed,
   * which gives one shared factory without explicit locking.
   */
  private static final class InstanceHolder {
    static final QuickViewRemoteIntentBuilderImpl_Factory INSTANCE = new QuickViewRemoteIntentBuilderImpl_Factory();
  }
}
