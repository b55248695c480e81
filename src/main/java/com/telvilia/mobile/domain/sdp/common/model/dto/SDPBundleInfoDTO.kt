/*
 * Describes one bundle by its mapping id and type, with the Long ids of its items.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * Only bundleItemIds has no default, and it must be a non-null list.
 */
data class SDPBundleInfoDTO(
    var bundleMappingId: String? = null
    , var bundleType: String? = null
    , var bundleItemIds: List<Long>
    , var bundleItemType: String? = null
) : DTO, Serializable
