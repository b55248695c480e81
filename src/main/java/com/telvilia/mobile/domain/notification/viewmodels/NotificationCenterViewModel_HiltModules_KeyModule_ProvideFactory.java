/*
 * Supplies the key module's Boolean through the Factory interface. get() boxes the result of
 * provideKeyValue(), which forwards to KeyModule.provide(), so the value is true. InstanceHolder
 * keeps one shared factory, created only when the holder class is first touched.
 */
package com.telvilia.mobile.domain.notification.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyValue();
  }

  public static boolean provideKeyValue() {
    return NotificationCenterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
