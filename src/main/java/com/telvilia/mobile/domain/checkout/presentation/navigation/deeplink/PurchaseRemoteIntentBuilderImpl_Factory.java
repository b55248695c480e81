/*
 * Dagger factory for the purchase intent builder; every get() creates a new builder with no
 * dependencies.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseRemoteIntentBuilderImpl_Factory implements Factory<PurchaseRemoteIntentBuilderImpl> {
  @Override
  public PurchaseRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static PurchaseRemoteIntentBuilderImpl newInstance() {
    return new PurchaseRemoteIntentBuilderImpl();
  }

  /**
   * Lazy holder: the shared factory instance exists only after this nested class is first loaded.
   */
  private static final class InstanceHolder {
    static final PurchaseRemoteIntentBuilderImpl_Factory INSTANCE = new PurchaseRemoteIntentBuilderImpl_Factory();
  }
}
