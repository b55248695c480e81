/*
 * Provides a shared metadata-versus-list check that the review validation entries inherit as a
 * default interface method.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.common.malfunction.EcommerceValidationEntry
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO

interface ReviewValidationEntry : EcommerceValidationEntry {
    /**
     * Metadata is required: a missing one logs prefix plus "metadata", e.g. "reviews.metadata",
     * and skips the list. When totalElements is zero or below, the list may be empty or null.
     * Otherwise a null list reaches getErrorType as -1 and an empty one as 0, logged under
     * elementsName.
     */
    fun validateMetaAndElements(validator: EcommerceAbnormalApiValidator, domain: String, url: String?, reviewMetaData: ReviewMetaDataVO?, elements: List<*>?, elementsName: String, optionalMetaNamePrefix: String = "") {
        if (reviewMetaData == null) {
            validator.logException(domain, url, AbnormalResponseException.create(optionalMetaNamePrefix + "metadata", "nil"))
            return
        }
        if (reviewMetaData.totalElements <= 0) {
            return
        }

        val elementsSize = elements?.size ?: -1

        if (elementsSize <= 0) {
            validator.logException(domain, url, AbnormalResponseException.create(elementsName, getErrorType(elementsSize)))
        }
    }
}
