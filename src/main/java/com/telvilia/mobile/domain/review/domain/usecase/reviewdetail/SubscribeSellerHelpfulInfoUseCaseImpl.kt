/*
 * Listens for seller helpful changes, merges each one into the cached review detail, then re-emits
 * the same item. The update must complete before the item goes downstream, and an update error
 * ends the stream. The merge picks a key from the helpful item and updates only content with that
 * key.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO
import com.telvilia.mobile.domain.review.data.repository.ReviewDetailRepository
import com.telvilia.mobile.domain.review.data.repository.SellerReviewHelpfulInfoRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Observable

class SubscribeSellerHelpfulInfoUseCaseImpl(
    private val reviewDetailRepository: ReviewDetailRepository,
    private val sellerReviewHelpfulInfoRepository: SellerReviewHelpfulInfoRepository
) : SubscribeSellerHelpfulInfoUseCase {

    override fun invoke(params: VoidRequest): Observable<ReviewHelpfulVO?> =
        sellerReviewHelpfulInfoRepository.subscribeSellerHelpfulInfo()
            .flatMap { reviewHelpful ->
                reviewDetailRepository.updateReviewDetail { reviewContent ->
                    mergeSellerHelpful(reviewHelpful, reviewContent)
                }.andThen(Observable.just(reviewHelpful))
            }

    private fun mergeSellerHelpful(sellerHelpfulInfo: ReviewHelpfulVO, reviewDetail: ReviewContentVO)
            : ReviewContentVO = updateMatchingContent(sellerHelpfulInfo, reviewDetail)

    // the key is the review id when set, otherwise the seller review id
    private fun updateMatchingContent(sellerHelpfulInfo: ReviewHelpfulVO, reviewDetail: ReviewContentVO)
            : ReviewContentVO = if((if(sellerHelpfulInfo.reviewId > 0) {
                sellerHelpfulInfo.reviewId.toString()
            } else {
                sellerHelpfulInfo.sellerReviewId.toString()
            }) == reviewDetail.key) {
        reviewDetail.updateHelpfulInfo(sellerHelpfulInfo)
    } else {
        reviewDetail
    }
}
