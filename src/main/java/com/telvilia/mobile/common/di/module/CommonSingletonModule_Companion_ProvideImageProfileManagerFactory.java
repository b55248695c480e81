/*
 * Supplies an ImageProfileManager from CommonSingletonModule.Companion.provideImageProfileManager,
 * which needs no dependencies. get() only forwards to the static method.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.tti.ImageProfileManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is declared as metadata, but this class caches nothing, so each get()
 * invokes the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideImageProfileManagerFactory implements Factory<ImageProfileManager> {
  @Override
  public ImageProfileManager get() {
    return provideImageProfileManager();
  }

  public static ImageProfileManager provideImageProfileManager() {
    // The result is passed through Preconditions.d before it is returned.
    return Preconditions.d(CommonSingletonModule.Companion.provideImageProfileManager());
  }

  /**
   * The JVM initialises INSTANCE lazily, when InstanceHolder is first referenced.
   */
  private static final class InstanceHolder {
    static final CommonSingletonModule_Companion_ProvideImageProfileManagerFactory INSTANCE = new CommonSingletonModule_Companion_ProvideImageProfileManagerFactory();
  }
}
