/*
 * Defines a splash-nudge hook with three members: intercept() takes a SplashNudgeResponse and
 * returns a boolean, onTtiSubmit receives a TtiLogger, and cleanup tears down.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.splash;

import com.telvilia.mobile.domain.home.common.splash.SplashNudgeResponse;
import com.telvilia.mobile.tti.TtiLogger;

import org.jetbrains.annotations.NotNull;

public interface SplashNudgeInterceptor {
    void cleanup();

    void onTtiSubmit(@NotNull TtiLogger ttiLogger);

    boolean intercept(@NotNull SplashNudgeResponse splashNudgeResponse);
}
