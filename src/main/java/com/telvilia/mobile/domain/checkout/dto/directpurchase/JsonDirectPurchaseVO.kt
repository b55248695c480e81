/*
 * Wraps a DirectPurchaseVO as a JSON response, with getRdata returning the stored rData unchanged.
 */
package com.telvilia.mobile.domain.checkout.dto.directpurchase

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonDirectPurchaseVO(val rData: DirectPurchaseVO?) : JsonResponse() {
    override fun getRdata(): DirectPurchaseVO? {
        return rData
    }
}
