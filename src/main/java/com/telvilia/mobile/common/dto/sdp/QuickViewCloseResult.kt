/*
 * Builds a quick view close result from an optional Bundle, copying typed values into mutable
 * nullable fields.
 */
package com.telvilia.mobile.common.dto.sdp

import android.annotation.SuppressLint
import android.os.Bundle

import com.telvilia.mobile.foundation.dto.VO

class QuickViewCloseResult : VO {
    var vendorItemId: Long? = null
    var quantity: Int? = 0
    var productId: Long? = null
    var cartItemId: Long? = null
    var maximumBuyForPerson: Int? = null
    var dismissByGotoSdp: Boolean? = null

    @SuppressLint("NotImplementedError")
    companion object {
        fun fromBundle(bundle: Bundle?) = QuickViewCloseResult()
            .apply {
                // A null bundle keeps the defaults: quantity 0 and every other field null.
                bundle?.run {
                    // as? gives null for a missing key or a value of another type, such as an Int
                    // stored under vendorItemId, instead of throwing.
                    vendorItemId = get("vendorItemId") as? Long
                    quantity = get("quantity") as? Int
                    productId = get("productId") as? Long
                    cartItemId = get("cartItemId") as? Long
                    maximumBuyForPerson = get("maximumBuyForPerson") as? Int
                    dismissByGotoSdp = get("dismissByGotoSdp") as? Boolean
                }
            }
    }
}
