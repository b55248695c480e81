/*
 * Supplies IntroErrorLogger, which the companion builds from an ABTestSharedPref.
 */
package com.telvilia.mobile.domain.intro.module;

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IntroSingletonModule_Companion_ProvideIntroErrorLoggerFactory implements Factory<IntroErrorLogger> {
  private Provider<ABTestSharedPref> abTestSharedPrefProvider;

  /**
   * Because of the Singleton scope metadata, the owning component keeps the first result and
   * shares it. This method on its own still builds anew each time it is called.
   */
  @Override
  public IntroErrorLogger get() {
    return provideIntroErrorLogger(abTestSharedPrefProvider.get());
  }

  /**
   * Static form for callers that already hold the ABTestSharedPref; it returns what
   * Preconditions.d yields for the companion's logger.
   */
  public static IntroErrorLogger provideIntroErrorLogger(ABTestSharedPref aBTestSharedPref) {
    return Preconditions.d(IntroSingletonModule.Companion.provideIntroErrorLogger(aBTestSharedPref));
  }
}
