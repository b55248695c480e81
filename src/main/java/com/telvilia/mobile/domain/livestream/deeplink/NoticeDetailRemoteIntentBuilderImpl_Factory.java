/*
 * Dagger Factory for NoticeDetailRemoteIntentBuilderImpl. Because the target needs no constructor
 * arguments, the factory holds no providers and builds every instance the same way.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoticeDetailRemoteIntentBuilderImpl_Factory implements Factory<NoticeDetailRemoteIntentBuilderImpl> {
  /**
   * Delegates to newInstance, so each call produces a distinct instance and nothing is reused.
   */
  @Override
  public NoticeDetailRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static NoticeDetailRemoteIntentBuilderImpl newInstance() {
    return new NoticeDetailRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final NoticeDetailRemoteIntentBuilderImpl_Factory INSTANCE = new NoticeDetailRemoteIntentBuilderImpl_Factory();
  }
}
