/*
 * Wraps a LiteConfigurationVO as the payload of a JsonResponse so callers read it through
 * getRdata.
 */
package com.telvilia.mobile.domain.home.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.foundation.dto.VO

data class JsonLiteConfigurationVO(
    val rData: LiteConfigurationVO? = null
) : JsonResponse(), VO {

    /**
     * Returns rData as stored, which is null when the object was built without one.
     */
    override fun getRdata(): LiteConfigurationVO? = rData
}
