/*
 * Dagger factory for the repayment intent builder; every get() creates a new builder with no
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
public final class RepaymentRemoteIntentBuilderImpl_Factory implements Factory<RepaymentRemoteIntentBuilderImpl> {
  @Override
  public RepaymentRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static RepaymentRemoteIntentBuilderImpl newInstance() {
    return new RepaymentRemoteIntentBuilderImpl();
  }

  /**
   * Lazy holder: the shared factory instance is created only when this nested class first loads.
   */
  private static final class InstanceHolder {
    static final RepaymentRemoteIntentBuilderImpl_Factory INSTANCE = new RepaymentRemoteIntentBuilderImpl_Factory();
  }
}
