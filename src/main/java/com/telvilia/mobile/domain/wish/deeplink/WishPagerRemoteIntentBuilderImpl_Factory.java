/*
 * Dagger factory that builds a new WishPagerRemoteIntentBuilderImpl on every get call, since
 * neither get nor newInstance keeps the result.
 */
package com.telvilia.mobile.domain.wish.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WishPagerRemoteIntentBuilderImpl_Factory implements Factory<WishPagerRemoteIntentBuilderImpl> {
  @Override
  public WishPagerRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static WishPagerRemoteIntentBuilderImpl newInstance() {
    return new WishPagerRemoteIntentBuilderImpl();
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final WishPagerRemoteIntentBuilderImpl_Factory INSTANCE = new WishPagerRemoteIntentBuilderImpl_Factory();
  }
}
