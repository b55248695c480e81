/*
 * Supplies UISharedPreferences from CommonSingletonModule.Companion.provideUISharedPref through
 * Preconditions.d. No inputs are needed.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.sharedpref.UISharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the binding is unscoped and each get() reaches the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideUISharedPrefFactory implements Factory<UISharedPreferences> {
  @Override
  public UISharedPreferences get() {
    return provideUISharedPref();
  }

  public static UISharedPreferences provideUISharedPref() {
    return Preconditions.d(CommonSingletonModule.Companion.provideUISharedPref());
  }

  /**
   * INSTANCE is created on the first load of this holder class and then shared.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideUISharedPrefFactory INSTANCE = new CommonSingletonModule_Companion_ProvideUISharedPrefFactory();
  }
}
