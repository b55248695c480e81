/*
 * Dagger factory for CartNotificationPermissionLocalDataSourceImpl; each get() call resolves the
 * push behavior from the provider and passes it to newInstance, which builds a new instance.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartNotificationPermissionLocalDataSourceImpl_Factory implements Factory<CartNotificationPermissionLocalDataSourceImpl> {
  private Provider behaviorProvider;

  @Override
  public CartNotificationPermissionLocalDataSourceImpl get() {
    // The raw Provider value is cast, so a value of another type throws ClassCastException here.
    return newInstance((PushBehavior) behaviorProvider.get());
  }

  // Static, so code that already holds a behavior can build the instance without a provider.
  public static CartNotificationPermissionLocalDataSourceImpl newInstance(PushBehavior behavior) {
    return new CartNotificationPermissionLocalDataSourceImpl(behavior);
  }
}
