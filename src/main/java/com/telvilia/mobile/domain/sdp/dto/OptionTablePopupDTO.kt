/*
 * Wraps an OptionTablePopup as the payload of a JSON response, which getRdata returns unchanged.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.OptionTablePopup
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class OptionTablePopupDTO(
        val rData: OptionTablePopup
) : JsonResponse(), VO, Serializable {
    /**
     * Java serialization of this object also needs rData to be serializable.
     */
    override fun getRdata(): OptionTablePopup {
        return rData
    }
}
