/*
 * Validates a top reviewer ranking response by passing its metaData and reviewerRankList to the
 * shared validateMetaAndElements helper. validate ignores bodies that are not TopReviewerVO.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.TopReviewerVO
import com.telvilia.mobile.network.HttpRequestVO

class TopReviewValidationEntry : ReviewValidationEntry {

    private fun validateTopReviewer(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            url: String?,
            body: TopReviewerVO
    ) {
        // The rank list is reported under the label content, the same label the reviewer list
        // entry uses for its reviews.
        validateMetaAndElements(
                validator, domain, url,
                body.metaData,
                body.reviewerRankList,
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
        if (body is TopReviewerVO) {
            validateTopReviewer(validator, domain, request.url, body)
        }
    }
}
