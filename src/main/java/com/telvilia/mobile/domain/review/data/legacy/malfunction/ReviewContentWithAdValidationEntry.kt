/*
 * Checks responses that combine review content with ads. validate acts only when the parsed object
 * is a ReviewContentWithAdVO and ignores other types, the parse flag and the raw string. Its only
 * rule is that productReview must be present. When productReview is null, one
 * AbnormalResponseException with key "productReview" and type "nil" is logged against the domain
 * and request URL.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentWithAdVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewContentWithAdValidationEntry : ReviewValidationEntry {

    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        o: Any?,
        request: HttpRequestVO,
        isParseNecessary: Boolean,
        responseString: String?
    ) {
        when (o) {
            is ReviewContentWithAdVO -> {
                validateContentWithAd(validator, domain, request.url, o)
            }
        }
    }

    private fun validateContentWithAd(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: ReviewContentWithAdVO
    ) {
        if (vo.productReview == null) {
            val descKey = "productReview"
            validator.logException(
                domain,
                url,
                AbnormalResponseException.create(descKey, "nil"
                )
            )
        }
    }
}
