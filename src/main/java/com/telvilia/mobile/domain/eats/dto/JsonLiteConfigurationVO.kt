/*
 * Wraps a lite configuration as a JSON response. getRdata() returns rData, which is null when it
 * is absent.
 */
package com.telvilia.mobile.domain.eats.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.foundation.dto.VO

data class JsonLiteConfigurationVO(val rData: LiteConfigurationVO? = null) : JsonResponse(), VO {
    override fun getRdata() = rData
}
