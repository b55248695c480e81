package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleProductPostItemVO(
        val bundleId: String,
        val bundleType: String?,
        val vendorItemId: Long,
        var quantity: Int?)
    : VO, Serializable {

    // Items are equal when they refer to the same vendor item
    override fun equals(other: Any?): Boolean {
        // Only vendorItemId is compared. bundleId, bundleType and quantity are ignored, and any
        // other type gives false.
        return (other as? BundleProductPostItemVO)?.run {
            // Inside run, `this` is the other item, so the label reaches the receiver.
            vendorItemId == this@BundleProductPostItemVO.vendorItemId
        } ?: false
    }
}
