/*
 * Builds OnboardingLoggerImpl objects for the dependency graph. get takes an IntroLogSender from
 * its provider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.startup.onboarding.logger;

import com.telvilia.mobile.domain.startup.splash.mvvm.logger.IntroLogSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingLoggerImpl_Factory implements Factory<OnboardingLoggerImpl> {
  private Provider<IntroLogSender> senderProvider;

  @Override
  public OnboardingLoggerImpl get() {
    return newInstance(senderProvider.get());
  }

  public static OnboardingLoggerImpl newInstance(IntroLogSender sender) {
    // A sender passed here is used as is, so callers outside the graph can build a logger around
    // any IntroLogSender.
    return new OnboardingLoggerImpl(sender);
  }
}
