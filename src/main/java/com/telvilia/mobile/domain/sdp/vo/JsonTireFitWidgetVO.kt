/*
 * JSON response carrying nullable tire fit info in rData, which getRdata returns with its concrete
 * type.
 */
package com.telvilia.mobile.domain.sdp.vo

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO

class JsonTireFitWidgetVO : JsonResponse() {
    var rData: TireFitInfoVO? = null

    override fun getRdata(): TireFitInfoVO? {
        return rData
    }
}
