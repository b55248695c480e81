/*
 * Describes one bundle item by bundle, type, vendor item and a mutable quantity.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleProductPostItemVO(
        val bundleId: String,
        val bundleType: String?,
        val vendorItemId: Long,
        var quantity: Int?
) : VO, Serializable {
    /**
     * Equality checks only vendorItemId, so items differing in bundle or quantity compare equal,
     * for example in contains.
     */
    override fun equals(other: Any?): Boolean = other is BundleProductPostItemVO && other.vendorItemId == vendorItemId
}
