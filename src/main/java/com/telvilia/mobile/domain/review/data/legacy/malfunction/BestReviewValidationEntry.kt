/*
 * Checks best-review responses. validate acts only when the parsed object is a BestReviewVO and
 * ignores other types, the parse flag and the raw string. It passes the metadata and reviewList to
 * validateMetaAndElements under the key "content", along with the domain and request URL.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.BestReviewVO
import com.telvilia.mobile.network.HttpRequestVO

class BestReviewValidationEntry : ReviewValidationEntry {

    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        o: Any?,
        request: HttpRequestVO,
        isParseNecessary: Boolean,
        responseString: String?
    ) {
        when (o) {
            is BestReviewVO -> {
                validateBestReview(validator, domain, request.url, o)
            }
        }
    }

    private fun validateBestReview(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: BestReviewVO
    ) {
        validateMetaAndElements(validator, domain, url, vo.metadata, vo.reviewList, "content")
    }
}
