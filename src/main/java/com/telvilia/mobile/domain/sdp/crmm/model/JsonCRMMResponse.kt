/*
 * Response holder whose rData is filled by JsonCRMMExtractor and returned through getRdata.
 */
package com.telvilia.mobile.domain.sdp.crmm.model

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

class JsonCRMMResponse : JsonResponse(), VO {
    var rData: CRMMListVO? = null

    public override fun getRdata(): CRMMListVO? {
        return rData
    }
}
