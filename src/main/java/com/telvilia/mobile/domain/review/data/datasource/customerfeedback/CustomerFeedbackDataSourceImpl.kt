/*
 * Builds the review-feedback requests: two GETs fetch a feedback template, one for modifying an
 * existing review and one for writing a new one, and a POST submits the filled form. Each chain
 * registers the caller's interceptors and then runs the request through observe and L0. The
 * template loads also add the injected apiValidator. Every chain composes ReviewApiDataHandler
 * with the target VO class, so subscribers receive a Single of that VO rather than the raw JSON
 * wrapper type.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackSubmitResponseVO
import com.telvilia.mobile.domain.review.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.dto.JsonCustomerFeedbackSubmitVO
import com.telvilia.mobile.domain.review.dto.JsonCustomerFeedbackTemplateVO
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single

class CustomerFeedbackDataSourceImpl(
    private val network: CoupangNetwork,
    private val apiValidator: EcommerceAbnormalApiValidationInterceptor
) : CustomerFeedbackDataSource {

    override fun loadFeedbackModifyTemplate(
        url: String,
        reviewId: Long,
        writeType: String,
        entryPageName: String?,
        interceptors: List<Any>
    ): Single<CustomerFeedbackTemplateVO> {
        return network
            .get(url, JsonCustomerFeedbackTemplateVO::class.java)
            .param("reviewId", reviewId.toString())
            .param("writeType", writeType)
            .apply {
                if (entryPageName != null) {
                    param("entryPageName", entryPageName)
                }
            }
            .interceptors(interceptors)
            .interceptor(apiValidator)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(CustomerFeedbackTemplateVO::class))
    }

    override fun loadFeedbackWriteTemplate(
        url: String,
        interceptors: List<Any>
    ): Single<CustomerFeedbackTemplateVO> {
        return network
            .get(url, JsonCustomerFeedbackTemplateVO::class.java)
            .interceptors(interceptors)
            .interceptor(apiValidator)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(CustomerFeedbackTemplateVO::class))
    }

    /**
     * Unlike the template loaders, the submit chain registers only the caller's interceptors and
     * not apiValidator, and it sends body as the request payload.
     */
    override fun submitFeedbackForm(
        url: String,
        body: JsonObject,
        interceptors: List<Any>
    ): Single<CustomerFeedbackSubmitResponseVO> {
        return network
            .post(url, JsonCustomerFeedbackSubmitVO::class.java)
            .setBody(body)
            .interceptors(interceptors)
            .observe()
            .L0()
            .compose(ReviewApiDataHandler(CustomerFeedbackSubmitResponseVO::class))
    }
}
