/*
 * Response wrapper for a banner payload whose rData has a private setter; getRdata returns it
 * typed, or null when unset.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

class JsonTopBanner : JsonResponse(), DTO {
    var rData: SdpProductBannerVO? = null
        private set
    override fun getRdata(): SdpProductBannerVO? {
        return rData
    }
}
