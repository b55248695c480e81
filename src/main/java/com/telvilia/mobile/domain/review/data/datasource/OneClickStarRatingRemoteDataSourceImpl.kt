/*
 * Submits a one-click star rating as a POST with a JSON body and turns the reply into either a
 * CustomerFeedbackSubmitResponseVO or an ApiError.ResponseError. Transport failures and every
 * reply without a usable result end as that error, so subscribers handle one error type.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.datasource.exception.ApiError
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.JsonCustomerFeedbackSubmitVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.google.gson.JsonObject

import io.reactivex.rxjava3.core.Single

class OneClickStarRatingRemoteDataSourceImpl(
    private val network: CoupangNetwork,
) : OneClickStarRatingRemoteDataSource {
    override fun loadOnClickStarRatingItem(
        orderId: Long,
        url: String,
        payload: JsonObject,
        testRequestHeaders: List<Interceptor<*>>,
    ): Single<CustomerFeedbackSubmitResponseVO> {
        return network.post(url, JsonCustomerFeedbackSubmitVO::class.java)
            .setBody(payload)
            .addInterceptors(testRequestHeaders)
            .build()
            .L0()
            .onErrorResumeNext { Single.error(ApiError.ResponseError()) }
            .flatMap { parseSubmitResult(orderId, it) }
    }

    companion object {
        private fun parseSubmitResult(
            orderId: Long,
            vo: JsonCustomerFeedbackSubmitVO,
        ): Single<CustomerFeedbackSubmitResponseVO> {
            vo.rData?.let {
                // Checks run in order: a flagged errorInfo wins, then a snackbar message, which
                // becomes the error's message, then a present write response. A missing rData, or
                // none of these, yields a plain ResponseError.
                return if (it.errorInfo != null && it.errorInfo?.isHasError == true) {
                    Single.error(ApiError.ResponseError())
                } else if (it.errorSnackBarMessage != null)
                // 예외 처리
                {
                    Single.error(ApiError.ResponseError(it.errorSnackBarMessage?.message))
                } else if (it.productReviewWriteResponse != null) {
                    // Stamps the caller's orderId onto the write response and then emits rData
                    // itself, so orderId 42 makes productReviewWriteResponse.orderId 42.
                    it.productReviewWriteResponse?.orderId = orderId
                    Single.just(it)
                } else {
                    Single.error(ApiError.ResponseError())
                }
            }
            return Single.error(ApiError.ResponseError())
        }
    }
}
