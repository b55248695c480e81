/*
 * Completes after the requested animation time in milliseconds, or after 1000 ms when none is
 * given.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.TimeUnit

class WaitSplashAnimationUseCaseImpl : WaitSplashAnimationUseCase {
    companion object {
        const val SPLASH_ANIMATION_DURATION = 1000L
    }

    override fun invoke(params: WaitSplashAnimationUseCase.Request): Completable {
        // Completable.timer runs on RxJava's computation scheduler by default, so completion
        // arrives off the subscribing thread.
        return Completable.timer(params.animationTime ?: SPLASH_ANIMATION_DURATION, TimeUnit.MILLISECONDS)
    }
}
