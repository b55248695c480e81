/*
 * Response envelope whose getRdata returns the LiteConfigurationVO payload, which defaults to
 * null.
 */
package com.telvilia.mobile.domain.home.main.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonLiteConfigurationVO(
    val rData: LiteConfigurationVO? = null
) : JsonResponse(), VO {

    override fun getRdata(): LiteConfigurationVO? = rData
}
