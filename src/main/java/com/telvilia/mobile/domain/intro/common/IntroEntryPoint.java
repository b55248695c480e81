/*
 * Hilt entry point on the singleton component that lets code Hilt does not inject fetch four intro
 * dependencies, typically through EntryPoints.get with the application context.
 */
package com.telvilia.mobile.domain.intro.common;

import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder;
import com.telvilia.mobile.domain.intro.common.logger.IntroLogger;
import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider;
import com.telvilia.mobile.domain.intro.common.repository.OnboardingAvailabilityChecker;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface IntroEntryPoint {
    /**
     * Each accessor is marked non-null, so the singleton graph must provide a binding for every
     * returned type.
     */
    @NotNull
    AppExecuteTypeProvider getAppExecuteTypeProvider();
    @NotNull
    SplashRemoteIntentBuilder getSplashRemoteIntentBuilder();
    @NotNull
    OnboardingAvailabilityChecker getOnboardingAvailabilityChecker();
    @NotNull
    IntroLogger getIntroLogger();
}
