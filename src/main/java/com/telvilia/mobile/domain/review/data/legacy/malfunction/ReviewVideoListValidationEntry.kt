/*
 * Checks a review video list in two stages. First it compares the metadata against the video list
 * via the shared helper. Then it checks each video entry for its product review and that review's
 * two ids.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.ReviewVideoListVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewVideoListValidationEntry : ReviewValidationEntry {
    override fun validate(validator: EcommerceAbnormalApiValidator, domain: String, vo: Any?, request: HttpRequestVO, checkStatusCode: Boolean, refererString: String?) {
        if (vo is ReviewVideoListVO) {
            validateAttachedVideoInfos(validator, domain, request.url, vo)
        }
    }

    private fun validateAttachedVideoInfos(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewVideoList: ReviewVideoListVO) {
        // No prefix is passed, so missing metadata is logged as plain "metadata".
        validateMetaAndElements(validator, domain, url,
                reviewVideoList.metadata,
                reviewVideoList.attachedVideoInfos,
                "attachedVideoInfos")

        // The helper above has already judged a null list, so here it simply ends the checks.
        val attachedVideoInfos = reviewVideoList.attachedVideoInfos ?: return
        for (videoInfoVO in attachedVideoInfos) {
            if (videoInfoVO.productReview == null) {
                validator.logException(domain, url, AbnormalResponseException.create("productReview", "nil"))
            }

            // The ?: 0L fallback makes a null productReview also count as a zero id. So one entry
            // without a review logs three times: productReview, reviewId and productId.
            if ((videoInfoVO.productReview?.reviewId ?: 0L) == 0L) {
                validator.logException(domain, url, AbnormalResponseException.create("productReview.reviewId", "nil"))
            }

            if ((videoInfoVO.productReview?.productId ?: 0L) == 0L) {
                validator.logException(domain, url, AbnormalResponseException.create("productReview.productId", "nil"))
            }
        }
    }
}
