/*
 * Builds the singleton ABTestManager by resolving an IABTestDelegate and passing it to the
 * module's companion method. The static form lets generated component code call the module
 * directly once the delegate is already in hand.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.abtest.extentions.ABTestManager;
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Per the Singleton scope metadata, there is one manager per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_ProvideABTestManagerFactory implements Factory<ABTestManager> {
  private Provider<IABTestDelegate> delegateProvider;

  @Override
  public ABTestManager get() {
    return provideABTestManager(delegateProvider.get());
  }

  public static ABTestManager provideABTestManager(IABTestDelegate delegate) {
    return Preconditions.d(CommonSingletonModule.Companion.provideABTestManager(delegate));
  }
}
