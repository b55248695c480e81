/*
 * Returns the filter-info repository's writable-review filter stream without transformation; it
 * uses the same repository type as the smart filter use case but reads a different stream.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeWritableFilterUseCaseImpl(
    private val repository: ProductReviewListFilterInfoRepository
) : SubscribeWritableFilterUseCase {

    override fun invoke(params: VoidRequest) =
        repository.subscribeReviewWritableFilterInfo()
}
