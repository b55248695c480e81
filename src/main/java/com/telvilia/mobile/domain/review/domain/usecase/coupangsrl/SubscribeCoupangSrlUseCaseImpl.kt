/*
 * Exposes the repository's SRL stream as a use case: the VoidRequest is ignored, and each invoke
 * returns the repository's Observable of Long values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.coupangsrl

import com.telvilia.mobile.domain.review.data.repository.ReviewCoupangSrlRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Observable

class SubscribeCoupangSrlUseCaseImpl(
    private val reviewCoupangSrlRepository: ReviewCoupangSrlRepository
) : SubscribeCoupangSrlUseCase {
    override fun invoke(params: VoidRequest): Observable<Long> {
        return reviewCoupangSrlRepository.subscribeCoupangSrl()
    }
}
