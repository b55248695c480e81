/*
 * Wraps a JSON response whose payload stays untyped as Any, and getRdata returns it unchanged.
 */
package com.telvilia.mobile.domain.order.model.interactor

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

data class JsonEmptyResponseDTO(var rData: Any?) : JsonResponse(), VO, DTO {

    override fun getRdata(): Any? = rData
}
