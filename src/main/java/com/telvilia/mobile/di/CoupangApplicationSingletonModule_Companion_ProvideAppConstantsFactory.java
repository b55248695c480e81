/*
 * Supplies the AppConstants value for the dependency graph by delegating to the module companion's
 * provideAppConstants, and takes no inputs of its own.
 */
package com.telvilia.mobile.di;

import com.telvilia.mobile.common.util.file.AppConstants;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records Singleton, but get() keeps nothing between calls, so every call
 * reaches the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoupangApplicationSingletonModule_Companion_ProvideAppConstantsFactory implements Factory<AppConstants> {
  @Override
  public AppConstants get() {
    return provideAppConstants();
  }

  /**
   * The method is static, so a caller can get the value without a factory instance. The module's
   * result passes through Preconditions.d before it is returned.
   */
  public static AppConstants provideAppConstants() {
    return Preconditions.d(CoupangApplicationSingletonModule.Companion.provideAppConstants());
  }

  private static final class InstanceHolder {
    static final CoupangApplicationSingletonModule_Companion_ProvideAppConstantsFactory INSTANCE = new CoupangApplicationSingletonModule_Companion_ProvideAppConstantsFactory();
  }
}
