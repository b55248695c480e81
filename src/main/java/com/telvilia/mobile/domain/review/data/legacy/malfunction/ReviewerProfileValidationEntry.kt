/*
 * Checks a reviewer profile response body and reports missing fields to the shared validator.
 * validate passes only a ReviewerProfileVO, with the request URL, on to validateProfile. Each
 * failed check sends one AbnormalResponseException to logException, and checks never stop each
 * other, so one body can log twice.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO
import com.telvilia.mobile.network.HttpRequestVO

class ReviewerProfileValidationEntry : ReviewValidationEntry {

    private fun validateProfile(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            url: String?,
            vo: ReviewerProfileVO
    ) {
        // A null name is logged as nil and an empty one as empty, so the two never both fire.
        if (vo.displayName == null) {
            validator.logException(domain, url, AbnormalResponseException.create("displayName", "nil"))
        } else if (vo.displayName.isEmpty()) {
            validator.logException(domain, url, AbnormalResponseException.create("displayName", "empty"))
        }

        // The member check runs whatever the name result was.
        if (vo.member == null) {
            validator.logException(domain, url, AbnormalResponseException.create("member", "nil"))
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
        // Any other body type, including null, logs nothing.
        if (body is ReviewerProfileVO) {
            validateProfile(validator, domain, request.url, body)
        }
    }
}
