/*
 * Sends a product star rating to a given URL and reports the outcome through a
 * StarRatingInteractor.Callback. submitStarRating checks the URL and the ids taken from the
 * entity's display item and additional review. It then builds the nested request body and hands it
 * to executeSubmitTask, which sends it with default headers. The class keeps one subscription in a
 * shared field, and each new submission cancels the one before it. The response is written back
 * into the same entity: a returned review id is stored, while a missing result resets the star
 * rating to 0.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProductStarRatingInteractor(private val network: CoupangNetwork) : StarRatingInteractor {
    private var disposable: Disposable? = null

    override fun submitStarRating(url: String?, entity: ReviewableProductEntity, callback: StarRatingInteractor.Callback) {
        val displayItem = entity.displayItem
        val itemData = DisplayItemData(displayItem)
        // Without an additional review there is nothing to rate, so the method returns without
        // calling the callback.
        val additionalReview = entity.additionalProductReview ?: return

        // Invalid input also returns silently, so neither onSuccess nor onFailure is called and
        // the caller gets no signal.
        if (url.isNullOrEmpty() || itemData.productId.isNullOrEmpty() || itemData.vendorItemId.isEmpty() ||
            additionalReview.orderId.isNullOrEmpty() || additionalReview.completedOrderVendorItemId.isNullOrEmpty()) {
            return
        }

        // The reviewId from the entity is passed along, so a later submission for the same entity
        // carries the id stored by an earlier success.
        executeSubmitTask(
            url,
            RequestParam.Submit(
                RequestParam.Submit.Data(
                    itemData.productId ?: "",
                    itemData.vendorItemId,
                    additionalReview.orderId ?: "",
                    additionalReview.starRating ?: 0,
                    additionalReview.completedOrderVendorItemId ?: "",
                    additionalReview.reviewId
                )
            ),
            entity,
            callback
        )
    }

    private fun executeSubmitTask(url: String, param: RequestParam, entity: ReviewableProductEntity, callback: StarRatingInteractor.Callback) {
        // Disposing the previous subscription drops its pending response, so only the latest
        // submission reaches its callback.
        if (disposable?.isDisposed == false) disposable?.dispose()
        disposable = network.newRequest(url, Response.Submit::class.java)
            .headers(NetworkUtil.defaultHeaders())
            .body(param)
            .toObservable()
            .u0(Schedulers.b())
            .Z(AndroidSchedulers.mainThread())
            .q0(
                Consumer { response ->
                    response.rData?.productReviewWriteResponse?.let { result ->
                        entity.additionalProductReview?.reviewId = result.reviewId
                        // Storing the review id before the callback means the caller already sees
                        // the updated entity inside onSuccess.
                        callback.onSuccess(result.snackBarMessage)
                    } ?: run {
                        // A reply without productReviewWriteResponse counts as a failure, and the
                        // rating is cleared to 0 on the entity.
                        entity.additionalProductReview?.starRating = 0
                        callback.onFailure()
                    }
                },
                Consumer { onSubmitError(callback, it) }
            )
    }

    private fun onSubmitError(callback: StarRatingInteractor.Callback, e: Throwable?) {
        callback.onFailure()
    }

    /**
     * Submit is the body that gets serialized; it wraps the rating Data with the STAR_RATING
     * submit type and the GW channel.
     */
    private sealed class RequestParam {
        data class Submit(
            private val productReviewWriteSubmit: Data,
            private val submitType: String = ReviewConstants.ReviewSubmitType.STAR_RATING.name,
            private val channelType: String = channelTypeGW
        ) : RequestParam(), VO {
            data class Data(
                private val productId: String,
                private val vendorItemId: String,
                private val orderId: String,
                private val rating: Int,
                private val completedOrderVendorItemId: String,
                private val reviewId: String? = null
            ) : RequestParam(), VO
        }
    }

    /**
     * Both rData and productReviewWriteResponse are nullable, and either being null sends the
     * reply down the failure branch.
     */
    private sealed class Response {
        data class Submit(val rData: RData?) : Response(), VO {
            data class RData(val productReviewWriteResponse: Data?) : VO {
                data class Data(val reviewId: String, val snackBarMessage: SnackBarMessageVO?) : VO
            }
        }
    }
}
