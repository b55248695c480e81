/*
 * Checks a review-lounge response for its two sections, reviewerRank and bestReview, and logs each
 * missing piece through the validator under the request URL. Responses of other types are ignored.
 * The two sections are checked independently, so one response can log up to two entries.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.ReviewLoungeVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewLoungeValidationEntry : ReviewValidationEntry {
    override fun validate(validator: EcommerceAbnormalApiValidator, domain: String, vo: Any?, request: HttpRequestVO, checkStatusCode: Boolean, refererString: String?) {
        if (vo is ReviewLoungeVO) {
            validateReviewerRankAndBestReview(validator, domain, request.url, vo)
        }
    }

    private fun validateReviewerRankAndBestReview(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, vo: ReviewLoungeVO) {
        // A null section logs only the section name. entityList is inspected only when the section
        // exists, so the same section never logs twice.
        if (vo.reviewerRank == null) {
            validator.logException(domain, url, AbnormalResponseException.create("reviewerRank", "nil"))
        } else {
            if (vo.reviewerRank?.entityList == null) {
                validator.logException(domain, url, AbnormalResponseException.create("reviewerRank.entityList", "nil"))
            }
        }

        if (vo.bestReview == null) {
            validator.logException(domain, url, AbnormalResponseException.create("bestReview", "nil"))
        } else {
            if (vo.bestReview?.entityList == null) {
                validator.logException(domain, url, AbnormalResponseException.create("bestReview.entityList", "nil"))
            }
        }
    }
}
