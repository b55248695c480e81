/*
 * Declares the one-click star rating request, plus a callback that receives the submit response on
 * success or an optional snack bar message on failure.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO
import com.google.gson.JsonObject

interface OneClickStarRatingInteractor {
    fun requestStarRating(orderId: Long, url: String, payload: JsonObject, callback: RatingCallback)

    interface RatingCallback {
        fun onRatingSuccess(result: CustomerFeedbackSubmitResponseVO)
        // The message defaults to null for failures that carry none.
        fun onRatingFail(snackBarMessage: SnackBarMessageVO? = null)
    }
}
