package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * SDP - VendorItem Bundle Info DTO
 */
data class SDPBundleInfoDTO(
        /* Bundle Mapping Id */
        var bundleMappingId: String? = null,

        /* Bundle 타입 */
        var bundleType: String? = null,

        /* Bundle vendorItem 들 */
        var bundleItemIds: List<Long>,

        /* Item 타입 */
        var bundleItemType: String? = null
) : DTO, Serializable
