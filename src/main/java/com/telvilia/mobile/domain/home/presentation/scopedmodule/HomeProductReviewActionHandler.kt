/*
 * Routes product review widget actions to the home view model: a submitted rating goes to
 * submitReviewRating and a write-review tap goes to openReviewWriting. Each call passes the rating
 * state, review data, rating and position through unchanged, though the rating is an Int on submit
 * and a nullable String on write.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule

import com.telvilia.mobile.common.dto.widget.ProductReviewVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingState
import com.telvilia.mobile.domain.home.presentation.view.widget.viewtype.ProductReviewActionHandler
import com.telvilia.mobile.domain.home.presentation.viewmodels.HomeViewModel

class HomeProductReviewActionHandler(private val viewModel: HomeViewModel): ProductReviewActionHandler {

    override fun onRatingSubmit(ratingVO: ReviewRatingState, productReviewVO: ProductReviewVO, rating: Int, position: Long?) {
        viewModel.submitReviewRating(ratingVO, productReviewVO, rating, position)
    }

    override fun onWriteReviewClick(ratingVO: ReviewRatingState, productReviewVO: ProductReviewVO, rating: String?, position: Long?) {
        viewModel.openReviewWriting(ratingVO, productReviewVO, rating, position)
    }

}
