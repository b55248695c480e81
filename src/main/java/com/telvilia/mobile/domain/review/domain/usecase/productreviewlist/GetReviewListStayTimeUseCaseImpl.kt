/*
 * Exposes the repository's review list stay time as a use case and returns its Single unchanged,
 * without reading the VoidRequest argument.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class GetReviewListStayTimeUseCaseImpl(
    private val repository: ProductReviewListRepository
) : GetReviewListStayTimeUseCase {
    override fun invoke(params: VoidRequest): Single<Any> {
        return repository.getReviewStayTime()
    }
}
