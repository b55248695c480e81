/*
 * Sends a rating for one item of a multi-review nudge to the server, either as a new review
 * submission or as an edit, and reports the outcome through the caller's callback. submit and edit
 * check the review's identifiers, build a request body and start a POST through the network
 * client. HttpSubmitCallback or HttpEditCallback then turns a returned review id into updated
 * copies of the review and entity, or into an error state. The latest submit and edit requests are
 * kept in fields so cancel can stop whichever is still running.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity.ReviewItemVO
import com.telvilia.mobile.domain.review.common.splashnudge.MultiReviewErrorState
import com.telvilia.mobile.domain.review.common.splashnudge.MultiReviewNudgeApiCallback
import com.telvilia.mobile.domain.review.common.splashnudge.MultiReviewNudgeApiHandler
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class MultiReviewNudgeApiHandlerImpl internal constructor(
    private val network: CoupangNetwork,
    private val referrerStore : ReferrerStore
) : MultiReviewNudgeApiHandler {

    /**
     * Holds only the most recent request of each kind; a new submit or edit overwrites the field,
     * so cancel can only reach the newest one.
     */
    private var submitRequest: IRequest? = null
    private var editRequest: IRequest? = null

    private fun executeSubmit(
        url: String,
        param: RequestParam.Submit,
        callback: HttpResponseCallback<Response.Submit>
    ) {
        submitRequest = network.post(url, Response.Submit::class.java)
            .body(param)
            .build()
        submitRequest?.execute(callback)
    }

    private fun executeEdit(url: String, param: RequestParam.Edit, callback: HttpResponseCallback<Response.Edit>) {
        editRequest = network.post(url, Response.Edit::class.java)
            .body(param)
            .build()
        editRequest?.execute(callback)
    }

    override fun cancel() {
        // When the field is null the comparison with false fails, so nothing is cancelled before
        // any request was made or once it has finished.
        if (submitRequest?.isFinished == false) {
            submitRequest?.cancel()
        }

        if (editRequest?.isFinished == false) {
            editRequest?.cancel()
        }
    }

    override fun submit(
        url: String?,
        entity: MultiReviewNudgeEntity,
        review: ReviewItemVO,
        callback: MultiReviewNudgeApiCallback
    ) {
        val productId = review.id
        val orderId = review.orderId
        val vendorItemId = review.vendorItemId
        // A missing requested rating becomes 0.0f. The body takes toInt, which truncates, so 4.7f
        // is sent as 4.
        val rating = review.updateRequestedRating ?: 0.0f

        // Empty strings are rejected here as well as nulls. The error is reported right away and
        // no request is sent.
        if (url.isNullOrEmpty() || productId.isNullOrEmpty() || vendorItemId.isNullOrEmpty() || orderId.isNullOrEmpty()) {
            callback.onError(entity, review, MultiReviewErrorState.UnExpectedError)
            return
        }

        // reviewId may be null here and is passed through unchanged. The data class defaults it to
        // null.
        val data = RequestParam.Submit.Data(
            productId = productId,
            vendorItemId = vendorItemId,
            orderId = orderId,
            rating = rating.toInt(),
            reviewId = review.reviewId
        )

        executeSubmit(
            url, RequestParam.Submit(data),
            HttpSubmitCallback(referrerStore.getPageViewName(), entity, review, rating, callback)
        )
    }

    override fun edit(
        url: String?,
        entity: MultiReviewNudgeEntity,
        review: ReviewItemVO,
        callback: MultiReviewNudgeApiCallback
    ) {
        val productId = review.id
        val vendorItemId = review.vendorItemId
        val reviewId = review.reviewId
        val rating = review.updateRequestedRating ?: 0.0f

        // Identifiers are checked only for null, so an empty productId, vendorItemId or reviewId
        // still goes out. orderId is not read for edits.
        if (url.isNullOrEmpty() || productId == null || vendorItemId == null || reviewId == null) {
            callback.onError(entity, review, MultiReviewErrorState.UnExpectedError)
            return
        }

        executeEdit(
            url,
            RequestParam.Edit(productId = productId, vendorItemId = vendorItemId, reviewId = reviewId, rating = rating.toInt()),
            HttpEditCallback(entity, review, rating, callback)
        )
    }

    /**
     * Request bodies. Submit nests its fields inside a productReviewWriteSubmit property, while
     * Edit carries them at the top level.
     */
    private sealed class RequestParam {

        data class Submit(
            private val productReviewWriteSubmit: Data
        ) : RequestParam(), VO {

            data class Data(
                private val productId: String,
                private val vendorItemId: String,
                private val orderId: String,
                private val rating: Int,
                private val reviewId: String? = null
            ) : RequestParam(), VO
        }

        data class Edit(
            private val productId: String,
            private val vendorItemId: String,
            private val reviewId: String,
            private val rating: Int
        ) : RequestParam(), VO
    }

    /**
     * The page view name is read from the referrer store when submit is called, not when the
     * response arrives, and is handed to onSubmitSuccess.
     */
    private class HttpSubmitCallback(
        private val pageViewName: String?,
        private val entity: MultiReviewNudgeEntity,
        private val review: ReviewItemVO,
        private val rating: Float,
        private val callback: MultiReviewNudgeApiCallback
    ) : HttpResponseCallback<Response.Submit>() {

        override fun onResponse(response: Response.Submit?) {
            val reviewId = response?.rData?.productReviewWriteResponse?.reviewId
            // A response without a review id counts as a failure. The review's own
            // errorSnackBarData becomes a ReviewIdMissingError when present; otherwise
            // UnExpectedError is reported.
            if (reviewId == null) {
                review.errorSnackBarData?.let { errorSnackbarVO ->
                    callback.onError(
                        entity, review, MultiReviewErrorState.ReviewIdMissingError(errorSnackbarVO)
                    )
                } ?: callback.onError(entity, review, MultiReviewErrorState.UnExpectedError)
                return
            }

            // The copy stores the server's review id and the untruncated float rating, and clears
            // the snack bar data so a later failure falls back to UnExpectedError.
            val updateReview = review.copy(
                reviewId = reviewId,
                updateRequestedRating = rating,
                errorSnackBarData = null
            )

            // The entity is rebuilt from the original review and its updated copy, and both
            // results go to the success callback.
            val updateEntity = entity.withUpdatedReview(review, updateReview)
            callback.onSubmitSuccess(pageViewName, updateEntity, updateReview)
        }

        /**
         * The base class handles the error first. Every network error is then reported as
         * UnExpectedError with the unchanged entity and review.
         */
        override fun onError(error: HttpNetworkError) {
            super.onError(error)
            callback.onError(entity, review, MultiReviewErrorState.UnExpectedError)
        }
    }

    private class HttpEditCallback(
        private val entity: MultiReviewNudgeEntity,
        private val review: ReviewItemVO,
        private val rating: Float,
        private val callback: MultiReviewNudgeApiCallback
    ) : HttpResponseCallback<Response.Edit>() {

        override fun onResponse(response: Response.Edit?) {
            val reviewId = response?.rData?.reviewId
            if (reviewId == null) {
                review.errorSnackBarData?.let { errorSnackbarVO ->
                    callback.onError(
                        entity, review, MultiReviewErrorState.ReviewIdMissingError(errorSnackbarVO)
                    )
                } ?: callback.onError(entity, review, MultiReviewErrorState.UnExpectedError)
                return
            }

            // Unlike submit, the existing reviewId is kept. The id in the response only serves to
            // confirm that the edit succeeded.
            val updateReview = review.copy(
                updateRequestedRating = rating,
                errorSnackBarData = null
            )

            val updateEntity = entity.withUpdatedReview(review, updateReview)
            callback.onEditSuccess(updateEntity, updateReview)
        }

        override fun onError(error: HttpNetworkError) {
            super.onError(error)
            callback.onError(entity, review, MultiReviewErrorState.UnExpectedError)
        }
    }

    /**
     * Response shapes. Submit reads rData.productReviewWriteResponse.reviewId and Edit reads
     * rData.reviewId. Every level is nullable, so a missing part at any depth yields a null id and
     * takes the error path.
     */
    sealed class Response {
        data class Submit(
            val rData: RData?
        ) : VO, Response() {
            data class RData(
                val productReviewWriteResponse: Data?
            ) : VO {
                data class Data(
                    val reviewId: String?
                ) : VO
            }
        }

        data class Edit(
            val rData: RData?
        ) : VO, Response() {
            data class RData(
                val reviewId: String?
            ) : VO
        }
    }
}
