/*
 * Use case that sends the seller helpful flag for a seller id through the seller review helpful
 * repository.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail

import com.telvilia.mobile.domain.review.data.repository.SellerReviewHelpfulInfoRepository
import io.reactivex.rxjava3.core.Completable

class LoadSellerHelpfulInfoUseCaseImpl(
    private val sellerReviewHelpfulInfoRepository: SellerReviewHelpfulInfoRepository
) : LoadSellerHelpfulInfoUseCase {

    override fun invoke(params: LoadSellerHelpfulInfoUseCase.Params): Completable {
        // The repository takes the useful flag first and the seller id second, the reverse of the
        // Params order.
        return sellerReviewHelpfulInfoRepository.loadSellerHelpfulInfo(params.useful, params.sellerId)
    }
}
