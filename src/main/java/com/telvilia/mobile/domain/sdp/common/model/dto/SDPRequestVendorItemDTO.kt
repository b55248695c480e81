/*
 * Describes one requested vendor item, with its quantity, pay method and bundles; the nested
 * bundle DTOs are Serializable too.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * bundleInfoList has no default and cannot be null, so pass an empty list when no bundles apply.
 */
data class SDPRequestVendorItemDTO(
    var relationKey: String? = null
    , var primaryVendorItemId: Long? = null
    , var quantity: Int? = null
    , var payMethod: String? = null
    , var bundleInfoList: List<SDPBundleInfoDTO>
) : DTO, Serializable
