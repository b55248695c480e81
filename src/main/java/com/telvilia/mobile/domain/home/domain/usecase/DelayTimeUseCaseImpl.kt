/*
 * Turns a millisecond count into a Completable that finishes after that delay, using RxJava's
 * default timer scheduler.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.TimeUnit

class DelayTimeUseCaseImpl : DelayTimeUseCase {
    override fun invoke(request: Long) = createTimer(request)

    private fun createTimer(waitMill: Long): Completable {
        return Completable.timer(waitMill, TimeUnit.MILLISECONDS)
    }
}
