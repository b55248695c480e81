/*
 * Response wrapper; getRdata returns the mutable rData payload typed as Any?, so reassigning rData
 * changes its result.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonTradeInOptionWidgetVO(
    var rData: TradeInOptionWidgetVO?
) : JsonResponse() {

    override fun getRdata(): Any? = rData
}
