/*
 * Contract for submitting a product star rating, with a callback that gets an optional snack bar
 * message on success or a bare failure signal.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO

interface StarRatingInteractor {
    interface Callback {
        fun onSuccess(snackBarMessage: SnackBarMessageVO?)
        fun onFailure()
    }

    fun submitStarRating(url: String?, entity: ReviewableProductEntity, callback: Callback)
}
