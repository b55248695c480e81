/*
 * Exposes the repository's smart filter info stream unchanged; the VoidRequest argument is ignored
 * and the result is exactly what subscribeSmartFilterInfo returns.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist

import com.telvilia.mobile.domain.review.data.repository.productreviewlist.ProductReviewListFilterInfoRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeSmartFilterUseCaseImpl(
    private val repository: ProductReviewListFilterInfoRepository
) : SubscribeSmartFilterUseCase {

    override fun invoke(params: VoidRequest) =
        repository.subscribeSmartFilterInfo()
}
