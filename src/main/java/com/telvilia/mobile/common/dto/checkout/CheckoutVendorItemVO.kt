package com.telvilia.mobile.common.dto.checkout

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so a no-argument instance is valid.
 */
data class CheckoutVendorItemVO(
    val accessoryType : String? = null,
    val bundleInfoList : List<BundleInfoVO>? = null,
    val primaryVendorItemId: Long? = null,
    val quantity : Int? = null
) : VO{
    // Returns a copy with the new quantity; this instance is left unchanged.
    fun setQuantity(quantity : Int) : CheckoutVendorItemVO {
        return copy(quantity = quantity)
    }
}
