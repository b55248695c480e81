package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * SDP - VendorItem DTO
 */
data class SDPRequestVendorItemDTO(
        var relationKey: String? = null,

        var primaryVendorItemId: Long? = null,

        var quantity: Int? = null,

        var payMethod: String? = null,

        var bundleInfoList : List<SDPBundleInfoDTO>) : DTO, Serializable {
}
