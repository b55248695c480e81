/*
 * Exposes the repository's tick stream unchanged, so callers observe the same Flowable of Long
 * ticks.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository
import io.reactivex.rxjava3.core.Flowable

class GetCountEventUseCaseImpl(
    private val countDownRepository: CountDownRepository
) : GetCountEventUseCase {

    override fun invoke(): Flowable<Long> {
        return countDownRepository.getTickTime()
    }
}
