/*
 * Exposes the IABTestManager binding by handing the ABTestManager from abTestManagerProvider to
 * CommonSingletonModule.Companion.provideIABTestManager. The module method decides how the
 * concrete manager maps to the interface.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestManager;
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata only, and each get() calls the provider and the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideIABTestManagerFactory implements Factory<IABTestManager> {
  private Provider<ABTestManager> abTestManagerProvider;

  @Override
  public IABTestManager get() {
    return provideIABTestManager(abTestManagerProvider.get());
  }

  public static IABTestManager provideIABTestManager(ABTestManager abTestManager) {
    // The module's result is passed through Preconditions.d before it is returned.
    return Preconditions.d(CommonSingletonModule.Companion.provideIABTestManager(abTestManager));
  }
}
