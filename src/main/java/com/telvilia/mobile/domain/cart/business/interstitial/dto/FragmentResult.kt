/*
 * Copies a fragment's result values out of a Bundle into a mutable value object through
 * fromBundle, keeping each value only when its stored type matches the field.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import android.annotation.SuppressLint
import android.os.Bundle
import com.telvilia.mobile.foundation.dto.VO

class FragmentResult : VO {

    var vendorItemId: Long? = null
    /**
     * Starts at 0 rather than null, but only a null bundle keeps that 0; a bundle without this key
     * sets it to null.
     */
    var quantity: Int? = 0
    var productId: Long? = null
    var cartItemId: Long? = null
    var dismissByGotoSdp: Boolean? = null
    var dismissByGotoCart: Boolean? = null
    var maximumBuyForPerson: Int? = null

    @SuppressLint("NotImplementedError")
    companion object {
        fun fromBundle(bundle: Bundle?): FragmentResult {
            val fragmentResult = FragmentResult()

            // With no bundle, the result keeps its defaults: quantity 0 and every other field
            // null.
            if(bundle == null) {
                return fragmentResult
            }
            // The safe cast yields null for a missing key or another type, so a value stored as
            // Int here becomes null instead of throwing.
            fragmentResult.vendorItemId = bundle.get("vendorItemId") as? Long
            fragmentResult.quantity = bundle.get("quantity") as? Int
            fragmentResult.productId = bundle.get("productId") as? Long
            fragmentResult.cartItemId = bundle.get("cartItemId") as? Long
            fragmentResult.maximumBuyForPerson = bundle.get("maximumBuyForPerson") as? Int
            fragmentResult.dismissByGotoSdp = bundle.get("dismissByGotoSdp") as? Boolean
            fragmentResult.dismissByGotoCart = bundle.get("dismissByGotoCart") as? Boolean

            return fragmentResult
        }

    }
}
