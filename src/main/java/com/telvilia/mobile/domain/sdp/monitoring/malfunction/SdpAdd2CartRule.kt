/*
 * Checks an add-to-cart response and throws AbnormalResponseException on the first violation, so
 * only one error key is ever reported. isOverWriteCart must be present; when it is true,
 * overWriteMsg must be non-empty and a retryEvent with a non-empty url must exist.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse

class SdpAdd2CartRule : SdpAPIRule<Add2CartResponse> {
    override fun check(page: Add2CartResponse) {
        if (page.isOverWriteCart == null) {
            throwCartError(IS_OVER_WRITE_CART_NULL)
        }
        // When isOverWriteCart is false, no further fields are checked.
        if (page.isOverWriteCart == true) {
            // 아이템 과도 관련 팝업일 경우 key 들 검증 필요
            if (page.overWriteMsg.isNullOrEmpty()) {
                throwCartError(OVER_WRITE_MSG_INVALID)
            }

            if (page.overWriteMsg.orEmpty().isNotEmpty()) {
                // Copied to a local so the null check smart-casts for the url read.
                val retryEvent = page.retryEvent
                if (retryEvent == null) {
                    throwCartError(RETRY_EVENT_NULL)
                } else {
                    if (retryEvent.url.isNullOrEmpty()) {
                        throwCartError(RETRY_EVENT_URL_INVALID)
                    }
                }
            }
        }
    }

    /**
     * The failing key becomes the only entry of the map, with a null value, under the "root"
     * component; the middle argument is null.
     */
    private fun throwCartError(key: String) {
        throw AbnormalResponseException("root", null, mapOf(key to null))
    }

    companion object {
        /**
         * These values are the keys placed in the exception map, one per failed check.
         */
        const val IS_OVER_WRITE_CART_NULL = "isOverWriteCartNull"
        const val OVER_WRITE_MSG_INVALID = "overWriteMsgInvalid"
        const val RETRY_EVENT_NULL = "retryEventNull"
        const val RETRY_EVENT_URL_INVALID = "retryEventUrlInvalid"
    }
}
