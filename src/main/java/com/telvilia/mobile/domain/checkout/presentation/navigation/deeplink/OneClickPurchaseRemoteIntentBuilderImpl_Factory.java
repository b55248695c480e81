/*
 * Dagger factory for the one-click purchase intent builder; each get() creates a separate builder
 * through the no-argument constructor.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OneClickPurchaseRemoteIntentBuilderImpl_Factory implements Factory<OneClickPurchaseRemoteIntentBuilderImpl> {
  @Override
  public OneClickPurchaseRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static OneClickPurchaseRemoteIntentBuilderImpl newInstance() {
    return new OneClickPurchaseRemoteIntentBuilderImpl();
  }

  /**
   * Holder class that defers creating the shared factory instance until the class is first loaded.
   */
  private static final class InstanceHolder {
    static final OneClickPurchaseRemoteIntentBuilderImpl_Factory INSTANCE = new OneClickPurchaseRemoteIntentBuilderImpl_Factory();
  }
}
