/*
 * Rejects a product-detail response whose page list is null or empty by throwing an
 * AbnormalResponseException tagged "root" whose map records which of the two states occurred.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

class SdpProductDetailRule : SdpAPIRule<ProductDetail> {
    override fun check(page: ProductDetail) {
        val pageList = page.pageList
        if(pageList.isNullOrEmpty()) {
            // A null list gives state "null" and errorType "pageList_null". An empty list gives
            // "empty" and "pageList_empty".
            val state = if(pageList == null) "null" else "empty"
            val errorMap = mapOf(
                "pageList" to state,
                "errorType" to "pageList_$state"
            )
            throw AbnormalResponseException("root", errorMap)
        }
    }
}
