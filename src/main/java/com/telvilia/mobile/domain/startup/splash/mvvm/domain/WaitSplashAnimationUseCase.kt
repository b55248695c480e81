/*
 * Declares the splash wait; animationTime may be null to fall back on a default.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.foundation.arch.CompletableUseCase

interface WaitSplashAnimationUseCase : CompletableUseCase<WaitSplashAnimationUseCase.Request> {
    data class Request(val animationTime: Long?)
}
