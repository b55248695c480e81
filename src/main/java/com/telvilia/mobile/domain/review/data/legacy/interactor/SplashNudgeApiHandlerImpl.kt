/*
 * Sends the rating chosen in a first-review nudge to the server, either as a new review submission
 * or as an edit of an existing review, and reports the outcome through SplashNudgeApiCallback.
 * submit and edit check the entity's required fields, build a request body, post it through the
 * injected network and keep the returned request so cancel can stop it while it is unfinished.
 * Responses go to HttpSubmitCallback or HttpEditCallback. These read the review id from the
 * response and report an error if it is missing; otherwise they change the shared entity in place
 * before calling the success method.
 */
package com.telvilia.mobile.domain.review.data.legacy.interactor

import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.splashnudge.ErrorState
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiCallback
import com.telvilia.mobile.domain.review.common.splashnudge.SplashNudgeApiHandler
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

class SplashNudgeApiHandlerImpl(private val network: CoupangNetwork, private val referrerStore: ReferrerStore) : SplashNudgeApiHandler  {
    /**
     * Holds only the latest submit request: a second submit overwrites it, so cancel can reach
     * only the most recent one.
     */
    private var submitRequest: IRequest? = null
    private var editRequest: IRequest? = null

    /**
     * Submit wraps its fields in a Data object held under productReviewWriteSubmit, while Edit
     * carries its fields directly.
     */
    private sealed class RequestParam {
        data class Submit(private val productReviewWriteSubmit: Data) : RequestParam(), VO {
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
     * Every level is nullable, so the callbacks must treat the review id and each wrapper around
     * it as possibly absent.
     */
    @VisibleForTesting
    sealed class Response {
        data class Submit(val rData: RData?) : Response(), VO {
            data class RData(val productReviewWriteResponse: Data?) : VO {
                data class Data(val reviewId: String?) : VO
            }
        }

        data class Edit(val rData: RData?) : Response(), VO {
            data class RData(val reviewId: String?) : VO
        }
    }

    /**
     * If the builder chain r(param).j() yields null, editRequest becomes null, nothing is executed
     * and the callback is never invoked.
     */
    private fun requestEdit(url: String, param: RequestParam, callback: HttpResponseCallback<Response.Edit>) {
        editRequest = network.post(url, Response.Edit::class.java).r(param).j()?.apply {
            execute(callback)
        }
    }

    /**
     * Same flow as requestEdit but parses Response.Submit and tracks the request in submitRequest.
     */
    private fun requestSubmit(url: String, param: RequestParam, callback: HttpResponseCallback<Response.Submit>) {
        submitRequest = network.post(url, Response.Submit::class.java).r(param).j()?.apply {
            execute(callback)
        }
    }

    /**
     * If apiPath or any required entity field is null, this returns silently and the callback is
     * never called; reviewId alone is optional.
     */
    override fun submit(apiPath: String?, nudgeEntity: FirstReviewNudgeEntity, callback: SplashNudgeApiCallback) {
        if (apiPath != null &&
            nudgeEntity.id != null &&
            nudgeEntity.vendorItemId != null &&
            nudgeEntity.orderId != null &&
            nudgeEntity.updateRequestedRating != null) {
            // A reviewId of null or "fakeId" is sent as null, so the server treats it as a fresh
            // submission; any other value is passed through.
            val reviewId = if (nudgeEntity.reviewId == null || nudgeEntity.reviewId == "fakeId") null else nudgeEntity.reviewId
            // updateRequestedRating is a Float, and toInt truncates it, e.g. 4.9 is sent as 4.
            val param = RequestParam.Submit(
                RequestParam.Submit.Data(
                    nudgeEntity.id!!,
                    nudgeEntity.vendorItemId!!,
                    nudgeEntity.orderId!!,
                    nudgeEntity.updateRequestedRating!!.toInt(),
                    reviewId
                )
            )
            // The callback gets the untruncated Float, so after success the entity stores 4.9 even
            // though 4 was sent; pageViewName is read now, at submit time.
            requestSubmit(apiPath, param, HttpSubmitCallback(referrerStore.pageViewName, nudgeEntity, nudgeEntity.updateRequestedRating!!, callback))
        }
    }

    /**
     * Unlike submit, this requires reviewId and not orderId, and it sends reviewId as is, with no
     * "fakeId" check.
     */
    override fun edit(apiPath: String?, nudgeEntity: FirstReviewNudgeEntity, callback: SplashNudgeApiCallback) {
        if (apiPath != null &&
            nudgeEntity.id != null &&
            nudgeEntity.vendorItemId != null &&
            nudgeEntity.reviewId != null &&
            nudgeEntity.updateRequestedRating != null) {
            val param = RequestParam.Edit(
                nudgeEntity.id!!,
                nudgeEntity.vendorItemId!!,
                nudgeEntity.reviewId!!,
                nudgeEntity.updateRequestedRating!!.toInt()
            )
            requestEdit(apiPath, param, HttpEditCallback(nudgeEntity, nudgeEntity.updateRequestedRating!!, callback))
        }
    }

    /**
     * A null request or one already finished is skipped; each of the two requests is checked on
     * its own.
     */
    override fun cancel() {
        if (submitRequest?.isFinished == false) {
            submitRequest?.cancel()
        }
        if (editRequest?.isFinished == false) {
            editRequest?.cancel()
        }
    }

    // =================================================================
    // ==================== Callback ===================================
    // ================================================================
    private class HttpSubmitCallback(
        private val pageViewName: String?,
        private val nudgeEntity: FirstReviewNudgeEntity,
        private val rating: Float,
        private val callback: SplashNudgeApiCallback) : HttpResponseCallback<Response.Submit>() {

        /**
         * A null response, rData, productReviewWriteResponse or reviewId all lead to the same
         * error path.
         */
        override fun onResponse(response: Response.Submit?) {
            val reviewId = response?.rData?.productReviewWriteResponse?.reviewId
            if (reviewId == null) {
                // ReviewIdMissingError is used only when the entity carries errorSnackBarData to
                // show; otherwise the generic error is reported.
                if (nudgeEntity.errorSnackBarData == null) {
                    callback.onError(ErrorState.UnExpectedError)
                } else {
                    callback.onError(
                        ErrorState.ReviewIdMissingError(nudgeEntity.errorSnackBarData!!)
                    )
                }
                return
            }

            // Must be set before the logging inserts below, since each one reads
            // nudgeEntity.reviewId.
            nudgeEntity.reviewId = reviewId

            // 링킹로그에 reviewId 삽입
            // 1. action 액션 로그 reviewId 삽입
            nudgeEntity.actionUrls?.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", nudgeEntity.reviewId)
            // 2. nudgeEntity의 loggingVO 로그에 reviewId 삽입
            nudgeEntity.loggingVO?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", nudgeEntity.reviewId)
            // 3. induceEntity 유도 스낵바 데이터에 reviewId 삽입
            nudgeEntity.induceSnackBarData?.reviewId = nudgeEntity.reviewId
            // 4. induceEntity 유도 스낵바 데이터 액션로그에 reviewId 삽입
            nudgeEntity.induceSnackBarData?.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", nudgeEntity.reviewId)
            // 5. induceEntity 유도 스낵바 데이터 임프레션로그에 reviewId 삽입
            nudgeEntity.induceSnackBarData?.logging?.exposureSchema?.mandatory?.put("reviewId", nudgeEntity.reviewId)
            // 6. 액션 버튼 액션로그에 reviewId 삽입
            nudgeEntity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.WRITE)?.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", nudgeEntity.reviewId)
            // 7. 닫기 버튼 액션로그에 reviewId 삽입
            nudgeEntity.getButton(FirstReviewNudgeEntity.ReviewNudgeButtonVO.ActionType.DONE)?.logging?.clickSchemas?.firstOrNull()?.mandatory?.put("reviewId", nudgeEntity.reviewId)

            // Commits the requested rating and clears the pending one, so the entity no longer
            // holds a rating waiting to be sent.
            nudgeEntity.rating = rating
            nudgeEntity.updateRequestedRating = null
            callback.onSubmitSuccess(pageViewName, nudgeEntity)
        }

        /**
         * Every network failure maps to UnExpectedError, whether or not errorSnackBarData is
         * present.
         */
        override fun onError(error: HttpNetworkError) {
            super.onError(error)
            callback.onError(ErrorState.UnExpectedError)
        }
    }

    private class HttpEditCallback(
        private val nudgeEntity: FirstReviewNudgeEntity,
        private val rating: Float,
        private val callback: SplashNudgeApiCallback) : HttpResponseCallback<Response.Edit>() {

        /**
         * Checks for a missing id the same way as the submit callback, but does not write the
         * returned id or any logging data back to the entity, which keeps its existing reviewId.
         */
        override fun onResponse(response: Response.Edit?) {
            val reviewId = response?.rData?.reviewId
            if (reviewId == null) {
                if (nudgeEntity.errorSnackBarData == null) {
                    callback.onError(ErrorState.UnExpectedError)
                } else {
                    callback.onError(
                        ErrorState.ReviewIdMissingError(nudgeEntity.errorSnackBarData!!)
                    )
                }
                return
            }

            // The same commit as after submit: the Float rating is stored and the pending rating
            // is cleared before onEditSuccess.
            nudgeEntity.rating = rating
            nudgeEntity.updateRequestedRating = null
            callback.onEditSuccess(nudgeEntity)
        }

        /**
         * As in the submit callback, the base handler runs first and the caller gets only the
         * generic error.
         */
        override fun onError(error: HttpNetworkError) {
            super.onError(error)
            callback.onError(ErrorState.UnExpectedError)
        }
    }
}
