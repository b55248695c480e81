/*
 * Flags search-filter responses that carry fewer than three filter groups. The problem is written
 * to the validator's log and is not passed on to the caller. Other response types, and requests
 * without a URL, are skipped.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.network.HttpRequestVO

class EcommerceOnlySearchFilterValidationEntry : EcommerceValidationEntry {
    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        obj: Any?,
        requestVO: HttpRequestVO,
        isBackground: Boolean,
        host: String?
    ) {
        if (obj !is OnlySearchFilterVO) {
            return
        }

        val requestUrl = requestVO.url ?: return

        try {
            // 필터 그룹이 3개 미만이면 비정상 응답으로 기록
            val filterSize = obj.newFilters?.filterList?.size ?: 0
            // For example, two groups give true and the response is logged, while three or more
            // give false and nothing is logged.
            val badFilterSet = filterSize < 3

            if (badFilterSet) {
                throw AbnormalResponseException(
                    "root",
                    null,
                    mapOf("filterCount" to null)
                )
            }
        } catch (e: AbnormalResponseException) {
            // The exception is caught here so that logging the problem never interrupts the
            // caller's response handling.
            validator.logException(domain, requestUrl, null, e)
        }
    }

    override fun getErrorType(errorCode: Int): String {
        // Uses the interface's default mapping unchanged.
        return super.getErrorType(errorCode)
    }
}
