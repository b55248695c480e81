/*
 * Sends a review nudge's rating to the server, either as a new review submission or as an edit of
 * an existing review, and writes the outcome back into the given FirstReviewNudgeEntity. submit
 * and edit check the entity's fields, build a private RequestParam, and pass it to requestSubmit
 * or requestEdit together with a private callback that holds the entity and the requested rating.
 * When a response carries a review id, the callback commits the rating to the entity and notifies
 * the caller's Callback; otherwise it reports an Error. The latest request of each kind is kept so
 * cancelRequests can cancel it.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.Network
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class SplashNudgeApiHandler {

    /**
     * Only the most recent request of each kind is kept, because each new call overwrites the
     * field. The field becomes null when h() returns null, and in that case no callback is
     * attached.
     */
    private var submitRequest: IRequest<Response.Submit>? = null
    private var editRequest: IRequest<Response.Edit>? = null

    /**
     * requestEdit and requestSubmit build the same chain and differ only in the response class and
     * the field they store into.
     */
    private fun requestEdit(url: String, param: RequestParam.Edit, httpResponseCallback: HttpResponseCallback<Response.Edit>) {
        editRequest = Network.o(url, Response.Edit::class.java)
                .b(NetworkUtil.b())
                .n(param)
                .h()?.apply { d(httpResponseCallback) }
    }

    private fun requestSubmit(url: String, param: RequestParam.Submit, httpResponseCallback: HttpResponseCallback<Response.Submit>) {
        submitRequest = Network.o(url, Response.Submit::class.java)
                .b(NetworkUtil.b())
                .n(param)
                .h()?.apply { d(httpResponseCallback) }
    }

    /**
     * Each map entry becomes one answer, with the key as question id and the value as answer text,
     * following the map's iteration order. An empty map gives an empty list.
     */
    private fun toSurveyAnswers(surveyMap: Map<Int, String>): List<ReviewSurveyAnswer> {

        val list = arrayListOf<ReviewSurveyAnswer>()

        for ((key, value) in surveyMap) {
            list.add(ReviewSurveyAnswer(key, value))
        }

        return list
    }

    fun cancelRequests() {
        // A request is cancelled only when a() returns false. Null fields are skipped.
        submitRequest?.run { if (!a()) cancel() }
        editRequest?.run { if (!a()) cancel() }
    }

    /**
     * If any required field is null, edit returns without invoking the callback, so the caller
     * never hears back. The Float rating is truncated by toInt, so 3.7 is sent as 3.
     */
    fun edit(url: String?, entity: FirstReviewNudgeEntity, callback: Callback) {

        if (url == null || entity.id == null || entity.vendorItemId == null
                || entity.reviewId == null || entity.updateRequestedRating == null) return

        val params = RequestParam.Edit(entity.id!!, entity.vendorItemId!!, entity.reviewId!!, entity.updateRequestedRating!!.toInt())
        requestEdit(url, params, HttpEditCallback(entity = entity, requestRating = entity.updateRequestedRating!!, callback = callback))
    }

    /**
     * Unlike edit, submit requires orderId, while reviewId is optional.
     */
    fun submit(url: String?, entity: FirstReviewNudgeEntity, callback: Callback) {

        if (url == null || entity.id == null || entity.vendorItemId == null || entity.orderId == null
                || entity.updateRequestedRating == null) return

        // the placeholder review id "fakeId" is never sent
        val params = RequestParam.Submit(productReviewWriteSubmit = RequestParam.Submit.Data(entity.id!!, entity.vendorItemId!!, entity.orderId!!,
                entity.updateRequestedRating!!.toInt(), toSurveyAnswers(entity.doneSurveyMap),
                if (entity.reviewId != null && entity.reviewId != "fakeId") entity.reviewId else null))
        requestSubmit(url, params, HttpSubmitCallback(entity = entity, requestRating = entity.updateRequestedRating!!, callback = callback))
    }

    /**
     * These classes mirror the response shape. For Submit the review id sits two levels below
     * rData, and for Edit it sits directly in rData.
     */
    private sealed class Response {

        data class Submit(val rData: RData?) : Response(), VO {
            data class RData(val productReviewWriteResponse: Data?) : VO {
                data class Data(val reviewId: String?) : VO
            }
        }

        data class Edit(val rData: RData?) : Response(), VO {
            data class RData(val reviewId: String?) : VO
        }
    }

    data class ReviewSurveyAnswer(
            private val reviewSurveyQuestionId: Int,
            private val answer: String
    ) : VO

    /**
     * The Edit payload is flat, while Submit wraps its fields in a single productReviewWriteSubmit
     * object.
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
                    private val reviewSurveyAnswers: List<ReviewSurveyAnswer>,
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

    interface Callback {
        fun onEditSuccess()
        fun onSubmitSuccess(entity: FirstReviewNudgeEntity)
        fun onError(error: Error)
    }

    private class HttpSubmitCallback(private val entity: FirstReviewNudgeEntity,
                                     private val requestRating: Float,
                                     private val callback: Callback) : HttpResponseCallback<Response.Submit>() {

        override fun e(error: HttpNetworkError) {
            super.e(error)

            callback.onError(Error.UnExpectedError)
        }

        /**
         * A missing review id at any nesting level counts as failure. Because run returns the Unit
         * from onError, the elvis branch fires only when errorSnackBarData is null, so exactly one
         * error is reported.
         */
        override fun onResponse(response: Response.Submit?) {

            val reviewId = response?.rData?.productReviewWriteResponse?.reviewId

            if (reviewId == null) {
                entity.errorSnackBarData?.run {
                    callback.onError(Error.ReviewIdMissingError(this))
                } ?: callback.onError(Error.UnExpectedError)

                return
            }

            // The new id is copied into the entity's logging schemas so that later events carry
            // it. Each put touches only the first click schema of its list.
            entity.reviewId = reviewId
            entity.actionUrls?.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", entity.reviewId)
            entity.loggingVO?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", entity.reviewId)
            entity.induceSnackBarData?.reviewId = entity.reviewId
            entity.induceSnackBarData?.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", entity.reviewId)
            entity.induceSnackBarData?.logging?.exposureSchema?.mandatory?.put("reviewId", entity.reviewId)
            entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE)?.logging?.clickSchemas?.
                    firstOrNull()?.mandatory?.put("reviewId", entity.reviewId)
            entity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.DONE)?.logging?.clickSchemas?.
                    firstOrNull()?.mandatory?.put("reviewId", entity.reviewId)
            // The rating is committed only after success. Clearing updateRequestedRating makes any
            // further submit or edit return early until a new rating is requested.
            entity.rating = requestRating
            entity.updateRequestedRating = null

            callback.onSubmitSuccess(entity)
        }
    }

    private class HttpEditCallback(private val entity: FirstReviewNudgeEntity,
                                   private val requestRating: Float,
                                   private val callback: Callback) : HttpResponseCallback<Response.Edit>() {

        override fun e(error: HttpNetworkError) {
            super.e(error)

            callback.onError(Error.UnExpectedError)
        }

        /**
         * The returned id is only checked for null and is not stored, so entity.reviewId keeps the
         * value that was sent.
         */
        override fun onResponse(response: Response.Edit?) {

            val reviewId = response?.rData?.reviewId

            if (reviewId == null) {
                entity.errorSnackBarData?.run {
                    callback.onError(Error.ReviewIdMissingError(this))
                } ?: callback.onError(Error.UnExpectedError)

                return
            }

            entity.rating = requestRating
            entity.updateRequestedRating = null

            callback.onEditSuccess()
        }
    }

    sealed class Error {

        data class ReviewIdMissingError(val errorSnackBarDataVO: FirstReviewNudgeEntity.ErrorSnackBarDataVO) : Error()

        object UnExpectedError : Error()
    }

}
