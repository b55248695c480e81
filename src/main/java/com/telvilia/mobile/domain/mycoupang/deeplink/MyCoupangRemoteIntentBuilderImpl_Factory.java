/*
 * Gives Dagger a way to build MyCoupangRemoteIntentBuilderImpl, which takes no dependencies. get()
 * hands off to the static newInstance(), so each call returns a new builder.
 */
package com.telvilia.mobile.domain.mycoupang.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyCoupangRemoteIntentBuilderImpl_Factory implements Factory<MyCoupangRemoteIntentBuilderImpl> {
  @Override
  public MyCoupangRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static MyCoupangRemoteIntentBuilderImpl newInstance() {
    return new MyCoupangRemoteIntentBuilderImpl();
  }

  /**
   * The JVM loads this holder only when it is first used, so its single factory is created lazily
   * without locking.
   */
  private static final class InstanceHolder {
    static final MyCoupangRemoteIntentBuilderImpl_Factory INSTANCE = new MyCoupangRemoteIntentBuilderImpl_Factory();
  }
}
