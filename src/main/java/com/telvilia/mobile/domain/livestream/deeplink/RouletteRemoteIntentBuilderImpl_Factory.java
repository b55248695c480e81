/*
 * Dagger Factory that creates RouletteRemoteIntentBuilderImpl with its no-argument constructor, so
 * the factory itself has no fields or injected providers.
 */
package com.telvilia.mobile.domain.livestream.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouletteRemoteIntentBuilderImpl_Factory implements Factory<RouletteRemoteIntentBuilderImpl> {
  /**
   * Delegates to newInstance, so each call hands back a newly built object.
   */
  @Override
  public RouletteRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static RouletteRemoteIntentBuilderImpl newInstance() {
    return new RouletteRemoteIntentBuilderImpl();
  }

  private static final class InstanceHolder {
    static final RouletteRemoteIntentBuilderImpl_Factory INSTANCE = new RouletteRemoteIntentBuilderImpl_Factory();
  }
}
