/*
 * Response wrapper holding a list of video items that stays null until set; getRdata returns it
 * untyped, and entries may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

class JsonSdpVideoVO : JsonResponse(), VO {
    var rData: List<SdpVideoItemVO?>? = null
    override fun getRdata(): Any? {
        return rData
    }
}
