/*
 * Wraps an ActionData payload as a JsonResponse. getRData and the overridden getRdata return the
 * same private field, which setRData can replace after construction.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

class JsonActionResponseVO(rData: ActionData? = null) : JsonResponse(), VO {
    private var rData: ActionData? = rData
    fun getRData(): ActionData? = rData
    override fun getRdata(): ActionData? = rData
    fun setRData(rData: ActionData?) { this.rData = rData }
}
