/*
 * Supplies the UserSharedPref returned by CommonSingletonModule.Companion.provideUserSharedPref,
 * passed through Preconditions.d. The factory takes no dependencies.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.sharedpref.UserSharedPref;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope and no qualifier are recorded, so every get() calls the module afresh.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideUserSharedPrefFactory implements Factory<UserSharedPref> {
  @Override
  public UserSharedPref get() {
    return provideUserSharedPref();
  }

  public static UserSharedPref provideUserSharedPref() {
    return Preconditions.d(CommonSingletonModule.Companion.provideUserSharedPref());
  }

  /**
   * The holder-class idiom builds a single factory object lazily.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideUserSharedPrefFactory INSTANCE = new CommonSingletonModule_Companion_ProvideUserSharedPrefFactory();
  }
}
