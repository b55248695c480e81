/*
 * Validates a reviewer's review list response by handing its paged metadata and review content to
 * the shared validateMetaAndElements helper under the label content. validate ignores any body
 * that is not a ReviewerReviewListVO.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.ReviewerReviewListVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewerReviewListValidationEntry : ReviewValidationEntry {

    private fun validateReviewList(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            url: String?,
            body: ReviewerReviewListVO
    ) {
        // Because of the ?. calls, a null reviews block passes both metadata and content as null
        // instead of throwing.
        validateMetaAndElements(
                validator, domain, url,
                body.reviews?.metadata,
                body.reviews?.content,
                "content"
        )
    }

    override fun validate(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            body: Any?,
            request: HttpRequestVO,
            flag: Boolean,
            extraData1: String?
    ) {
        if (body is ReviewerReviewListVO) {
            validateReviewList(validator, domain, request.url, body)
        }
    }
}
