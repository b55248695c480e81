/*
 * Sends an LLM feedback payload as a POST body to a caller-supplied URL and returns the result as
 * a Single of LLMFeedbackResultVO. The request carries the device user's invalidTokenHandler and
 * the validation interceptor. The JSON wrapper response is converted by composing
 * ReviewApiDataHandler with the result class.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.JsonLLMFeedbackResultVO
import com.telvilia.mobile.domain.review.dto.LLMFeedbackPayloadVO
import com.telvilia.mobile.domain.review.dto.LLMFeedbackResultVO
import io.reactivex.rxjava3.core.Single

class ReviewLLMFeedbackRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val validationInterceptor: EcommerceAbnormalApiValidationInterceptor
) : ReviewLLMFeedbackRemoteDataSource {

    override fun requestFeedback(
        url: String,
        feedbackPayload: LLMFeedbackPayloadVO
    ): Single<LLMFeedbackResultVO> {
        return network
            .post(url, JsonLLMFeedbackResultVO::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .interceptor(validationInterceptor)
            .setBody(feedbackPayload)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(LLMFeedbackResultVO::class))
    }
}
