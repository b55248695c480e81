/*
 * Validates a seller review detail response: validate forwards only SellerReviewDetailVO bodies,
 * and validateDetail logs one AbnormalResponseException per missing field through the validator.
 * The header is checked for seller and rating. Then each review in the content list that is a
 * SellerReviewEntity is checked for its id and reviewer, so a list with several bad entries logs
 * several times.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.SellerReviewDetailVO
import com.telvilia.mobile.domain.review.dto.SellerReviewEntity
import com.telvilia.mobile.network.HttpRequestVO

class SellerReviewDetailValidationEntry : ReviewValidationEntry {

    private fun validateDetail(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            url: String?,
            vo: SellerReviewDetailVO
    ) {
        val header = vo.header
        // A null header fails both this check and the rating check below, giving two logs.
        if (header?.seller == null) {
            validator.logException(domain, url, AbnormalResponseException.create("seller", "nil"))
        }
        if (vo.header?.rating == null) {
            validator.logException(domain, url, AbnormalResponseException.create("rating", "nil"))
        }
        // A null content or reviews list skips the loop without logging, and elements of any other
        // type are passed over.
        vo.content?.reviews?.forEach { entity ->
            if (entity is SellerReviewEntity) {
                // an id of 0 means the id was missing in the response
                if (entity.sellerReviewId == 0L) {
                    validator.logException(domain, url, AbnormalResponseException.create("sellerReviewId", "nil"))
                }
                if (entity.reviewer == null) {
                    validator.logException(domain, url, AbnormalResponseException.create("reviewer", "nil"))
                }
            }
        }
    }

    override fun validate(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            body: Any?,
            request: HttpRequestVO,
            flag: Boolean,
            extraData1: String?
    ) {
        if (body is SellerReviewDetailVO) {
            validateDetail(validator, domain, request.url, body)
        }
    }
}
