/*
 * Checks the review-writable response. When the write popup is to be shown, products must be
 * present, and every listed product must carry a non-zero productId and vendorItemId.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.ReviewWritableVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewWritableInfoValidationEntry : ReviewValidationEntry {
    override fun validate(validator: EcommerceAbnormalApiValidator, domain: String, vo: Any?, request: HttpRequestVO, checkStatusCode: Boolean, refererString: String?) {
        if (vo is ReviewWritableVO) {
            validateWritableProducts(validator, domain, request.url, vo)
        }
    }

    private fun validateWritableProducts(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewWritable: ReviewWritableVO) {
        /**
         * - productId
         *   필수
         * - vendorItemId
         *   필수
         */
        if (reviewWritable.showReviewWritePopup) {
            // A null list maps to -1 and an empty one to 0, and both are logged under
            // "writableProductsByDeliveryDate". With the popup off, an empty or null list is
            // accepted.
            val size = reviewWritable.reviewWriteProductVO?.size ?: -1
            if (size <= 0) {
                validator.logException(domain, url, AbnormalResponseException.create("writableProductsByDeliveryDate", getErrorType(size)))
            }
        }

        val products = reviewWritable.reviewWriteProductVO ?: return

        // These per-product checks run whether or not the popup flag is set. A zero id is reported
        // as "nil", so a product with both ids zero logs twice.
        for (product in products) {
            if (product.productId == 0L) {
                validator.logException(domain, url, AbnormalResponseException.create("productId", "nil"))
            }
            if (product.vendorItemId == 0L) {
                validator.logException(domain, url, AbnormalResponseException.create("vendorItemId", "nil"))
            }
        }
    }
}
