/*
 * Dagger factory for the gift wrapping intent builder; every get() creates a new builder with its
 * no-argument constructor.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftWrappingRemoteIntentBuilderImpl_Factory implements Factory<GiftWrappingRemoteIntentBuilderImpl> {
  @Override
  public GiftWrappingRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static GiftWrappingRemoteIntentBuilderImpl newInstance() {
    return new GiftWrappingRemoteIntentBuilderImpl();
  }

  /**
   * Holder class whose shared factory instance is created only when the class is first loaded.
   */
  private static final class InstanceHolder {
    static final GiftWrappingRemoteIntentBuilderImpl_Factory INSTANCE = new GiftWrappingRemoteIntentBuilderImpl_Factory();
  }
}
