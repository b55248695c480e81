/*
 * Checks the reviewable-products response by comparing the writableReviews metadata against its
 * content list through the shared helper.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.ReviewableProductListVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewableProductListValidationEntry : ReviewValidationEntry {
    override fun validate(validator: EcommerceAbnormalApiValidator, domain: String, vo: Any?, request: HttpRequestVO, checkStatusCode: Boolean, refererString: String?) {
        if (vo is ReviewableProductListVO) {
            validateWritableReviews(validator, domain, request.url, vo)
        }
    }

    private fun validateWritableReviews(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, productList: ReviewableProductListVO) {
        // If writableReviews itself is null, both arguments are null, so the helper logs
        // "metadata" as nil. No prefix is passed, so the names stay plain "metadata" and
        // "content".
        validateMetaAndElements(validator, domain, url,
                productList.writableReviews?.metadata,
                productList.writableReviews?.content,
                "content")
    }
}
