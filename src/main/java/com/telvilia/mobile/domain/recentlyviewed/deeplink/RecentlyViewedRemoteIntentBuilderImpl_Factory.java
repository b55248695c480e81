/*
 * Dagger factory that creates a RecentlyViewedRemoteIntentBuilderImpl with no dependencies. get
 * delegates to the static newInstance, so each call returns a fresh builder.
 */
package com.telvilia.mobile.domain.recentlyviewed.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedRemoteIntentBuilderImpl_Factory implements Factory<RecentlyViewedRemoteIntentBuilderImpl> {
  @Override
  public RecentlyViewedRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static RecentlyViewedRemoteIntentBuilderImpl newInstance() {
    return new RecentlyViewedRemoteIntentBuilderImpl();
  }

  /**
   * Holder idiom: the shared factory is built only when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    static final RecentlyViewedRemoteIntentBuilderImpl_Factory INSTANCE = new RecentlyViewedRemoteIntentBuilderImpl_Factory();
  }
}
