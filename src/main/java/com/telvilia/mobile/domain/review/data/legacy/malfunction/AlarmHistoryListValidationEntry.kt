/*
 * Checks alarm-history list responses for abnormal content. validate acts only when the parsed
 * object is an AlarmHistoryListVO and ignores any other type, the parse flag and the raw string.
 * It passes the metadata and content list, under the key "content", to the shared
 * validateMetaAndElements, together with the domain and request URL.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidator
import com.telvilia.mobile.domain.review.dto.AlarmHistoryListVO
import com.telvilia.mobile.network.HttpRequestVO

class AlarmHistoryListValidationEntry : ReviewValidationEntry {

    override fun validate(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        o: Any?,
        request: HttpRequestVO,
        isParseNecessary: Boolean,
        responseString: String?
    ) {
        when (o) {
            is AlarmHistoryListVO -> {
                validateAlarmHistory(validator, domain, request.url, o)
            }
        }
    }

    private fun validateAlarmHistory(
        validator: EcommerceAbnormalApiValidator,
        domain: String,
        url: String,
        vo: AlarmHistoryListVO
    ) {
        validateMetaAndElements(validator, domain, url, vo.metadata, vo.content, "content")
    }
}
