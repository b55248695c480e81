/*
 * Wraps a read-only, nullable PopupInfo and returns it from getRdata as Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonPopupVO(
        val rData: PopupInfo?) : JsonResponse() {

    override fun getRdata(): Any? = rData

}
