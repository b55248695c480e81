/*
 * Dagger factory for the pickup info intent builder; every get() returns a newly constructed
 * builder, with no dependencies.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PickupInfoRemoteIntentBuilderImpl_Factory implements Factory<PickupInfoRemoteIntentBuilderImpl> {
  @Override
  public PickupInfoRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static PickupInfoRemoteIntentBuilderImpl newInstance() {
    return new PickupInfoRemoteIntentBuilderImpl();
  }

  /**
   * The shared factory instance is created lazily, when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final PickupInfoRemoteIntentBuilderImpl_Factory INSTANCE = new PickupInfoRemoteIntentBuilderImpl_Factory();
  }
}
