/*
 * Dagger factory for the checkout limit explanation intent builder. The builder has no
 * dependencies, so every get() creates a fresh instance through the no-argument constructor.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutLimitExplanationActivityRemoteIntentBuilderImpl_Factory implements Factory<CheckoutLimitExplanationActivityRemoteIntentBuilderImpl> {
  @Override
  public CheckoutLimitExplanationActivityRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static CheckoutLimitExplanationActivityRemoteIntentBuilderImpl newInstance() {
    return new CheckoutLimitExplanationActivityRemoteIntentBuilderImpl();
  }

  /**
   * Lazy holder: the shared factory instance is created only when this nested class is first
   * loaded, and the JVM runs that class initialization once.
   */
  private static final class InstanceHolder {
    static final CheckoutLimitExplanationActivityRemoteIntentBuilderImpl_Factory INSTANCE = new CheckoutLimitExplanationActivityRemoteIntentBuilderImpl_Factory();
  }
}
