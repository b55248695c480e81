/*
 * Dagger Factory for ShortFormRemoteIntentBuilderImpl. With no dependencies, get and the static
 * newInstance share a single construction path through the no-argument constructor.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortFormRemoteIntentBuilderImpl_Factory implements Factory<ShortFormRemoteIntentBuilderImpl> {
  /**
   * Produces a separate instance on every call, since nothing here keeps the previous result.
   */
  @Override
  public ShortFormRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static ShortFormRemoteIntentBuilderImpl newInstance() {
    return new ShortFormRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final ShortFormRemoteIntentBuilderImpl_Factory INSTANCE = new ShortFormRemoteIntentBuilderImpl_Factory();
  }
}
