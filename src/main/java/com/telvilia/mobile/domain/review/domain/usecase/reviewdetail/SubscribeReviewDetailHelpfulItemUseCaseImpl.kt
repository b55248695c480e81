/*
 * Listens for helpful-info changes and writes each one into the cached review detail before
 * passing it on. Each repository emission triggers a detail update whose transform changes only
 * content whose key equals the response's review id. The update must complete before the helpful
 * item is emitted downstream.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository
import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository
import com.telvilia.mobile.domain.review.domain.usecase.reviewhelpfulitem.SubscribeReviewHelpfulItemUseCase
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeReviewDetailHelpfulItemUseCaseImpl(
    private val reviewDetailRepository: ReviewDetailRepository,
    private val reviewHelpfulRepository: ReviewHelpfulRepository
) : SubscribeReviewHelpfulItemUseCase {

    /**
     * flatMap runs one update per response, and if an update fails, the error ends this stream.
     */
    override fun invoke(params: VoidRequest): Observable<ReviewHelpfulVO?> {
        return reviewHelpfulRepository.subscribeReviewHelpfulInfo()
            .flatMap { response ->
                reviewDetailRepository.updateReviewDetail { reviewContent ->
                    mergeHelpfulResponse(response, reviewContent)
                }.andThen(Observable.just(response.reviewHelpful))
            }
    }

    private fun mergeHelpfulResponse(response: ReviewHelpfulRepository.Response, oldItem: ReviewContentVO): ReviewContentVO {
        // a missing review id is matched as an empty key
        return updateContentByKey(response.originReviewId ?: "", response.reviewHelpful, oldItem)
    }

    /**
     * Returns the same instance when the keys differ, so content for other reviews passes through
     * untouched.
     */
    private fun updateContentByKey(key: String, helpfulItem: ReviewHelpfulVO, oldItem: ReviewContentVO): ReviewContentVO {
        if(oldItem.key == key) {
            return oldItem.updateHelpfulInfo(helpfulItem)
        }
        return oldItem
    }
}
