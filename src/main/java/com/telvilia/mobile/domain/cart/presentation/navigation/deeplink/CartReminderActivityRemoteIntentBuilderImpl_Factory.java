/*
 * Creates CartReminderActivityRemoteIntentBuilderImpl, which takes no dependencies, so get() and
 * newInstance both call the no-argument constructor and return a new object each time.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CartReminderActivityRemoteIntentBuilderImpl_Factory implements Factory<CartReminderActivityRemoteIntentBuilderImpl> {
  @Override
  public CartReminderActivityRemoteIntentBuilderImpl get() {
    return newInstance();
  }

  public static CartReminderActivityRemoteIntentBuilderImpl newInstance() {
    return new CartReminderActivityRemoteIntentBuilderImpl();
  }

  /**
   * The holder class is initialized on first access, so the single shared factory is built lazily;
   * one instance is enough because the factory has no fields.
   */
  private static final class InstanceHolder {
    static final CartReminderActivityRemoteIntentBuilderImpl_Factory INSTANCE = new CartReminderActivityRemoteIntentBuilderImpl_Factory();
  }
}
