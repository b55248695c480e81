/*
 * Returns a Completable that completes one second after subscription if the repository reports the
 * similar button as expandable, and fails otherwise.
 */
package com.telvilia.mobile.common.domain.similarproductshortcut

import com.telvilia.mobile.common.data.repository.SimilarProductsRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import java.util.concurrent.TimeUnit

class ScheduleAnimateSimilarExpandableButtonUseCaseImpl(
    private val similarProductsRepository: SimilarProductsRepository
) : ScheduleAnimateSimilarExpandableButtonUseCase {

    override fun invoke(params: VoidRequest): Completable {
        return Completable
            .fromAction { requireExpandableButton() }
            .andThen(Completable.defer(::delayOneSecond))
    }

    /**
     * require throws IllegalArgumentException on false, and fromAction turns that into onError, so
     * andThen never starts the timer.
     */
    private fun requireExpandableButton() {
        require(similarProductsRepository.isExpandableSimilarButton())
    }

    /**
     * Wrapped in defer so the timer is created only after the check passes.
     */
    private fun delayOneSecond(): CompletableSource = Completable.timer(1, TimeUnit.SECONDS)
}
