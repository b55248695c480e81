/*
 * Identifies a bundle's primary entry by its bundle, item, product and vendor-item ids plus a
 * quantity; every field may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundlePrimaryVO(
    val bundleId: String?,
    val bundleItemType: String?,
    val bundleType: String?,
    val itemId: Long?,
    val productId: Long?,
    val quantity: Int?,
    val vendorItemId: Long?
) : VO, Serializable
