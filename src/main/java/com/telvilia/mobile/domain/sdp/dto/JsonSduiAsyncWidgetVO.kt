/*
 * Response wrapper; getRdata exposes the nullable SingleUWidgetVO payload, typed only as Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonSduiAsyncWidgetVO(
    val rData: SingleUWidgetVO?
) : JsonResponse() {

    override fun getRdata(): Any? = rData
}
