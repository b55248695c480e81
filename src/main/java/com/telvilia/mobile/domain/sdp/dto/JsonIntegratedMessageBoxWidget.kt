/*
 * Wraps a read-only, nullable MessageBoxItemDTO; getRdata returns it with its own type, not Any?.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse

data class JsonIntegratedMessageBoxWidget constructor(
        val rData: MessageBoxItemDTO?) : JsonResponse() {

    override fun getRdata(): MessageBoxItemDTO? = rData

}
