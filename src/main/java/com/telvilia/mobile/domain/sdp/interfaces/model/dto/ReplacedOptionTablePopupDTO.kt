/*
 * Wraps a ReplacedOptionTablePopup payload in a serializable JSON response value object.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ReplacedOptionTablePopupDTO(
    val rData: ReplacedOptionTablePopup
) : JsonResponse(), VO, Serializable {
    /**
     * Returns the wrapped popup as the response's rData.
     */
    override fun getRdata() = rData
}
