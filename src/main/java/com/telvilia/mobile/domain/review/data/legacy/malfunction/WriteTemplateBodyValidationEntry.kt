/*
 * Checks a WriteTemplateBodyVO response for a non-empty completedOrderVendorItems list and for
 * non-null template and content fields. It logs one AbnormalResponseException per failing check.
 * validate forwards only bodies of that type.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.WriteTemplateBodyVO
import com.telvilia.mobile.network.HttpRequestVO

class WriteTemplateBodyValidationEntry : ReviewValidationEntry {

    private fun validateTemplateBody(
            validator: EcommerceAbnormalApiValidator,
            domain: String,
            url: String?,
            vo: WriteTemplateBodyVO
    ) {
        // -1 stands for a missing list
        val count = vo.completedOrderVendorItems?.size ?: -1
        // Both a missing list (count -1) and an empty list (count 0) fail here, and the count is
        // handed to getErrorType for the logged type; with three items nothing is logged.
        if (count <= 0) {
            validator.logException(domain, url, AbnormalResponseException.create("completedOrderVendorItems", getErrorType(count)))
        }
        if (vo.template == null) {
            validator.logException(domain, url, AbnormalResponseException.create("template", "nil"))
        }
        // The content field is logged under the name productReviewDto rather than content.
        if (vo.content == null) {
            validator.logException(domain, url, AbnormalResponseException.create("productReviewDto", "nil"))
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
        if (body is WriteTemplateBodyVO) {
            validateTemplateBody(validator, domain, request.url, body)
        }
    }
}
