/*
 * Writes free-shipping data into cart PDD items and into item logging maps, editing the passed
 * maps and objects in place. Single-item shipping info is keyed by vendor item id. Bundle info is
 * keyed first by vendor id and then by a per-item key. A bundle item keeps info only when its
 * cartItemId is in the user-applied set. For logging, colon-joined bundle keys are split and
 * merged in as empty ShippingInfoVO entries, so those ids count as having free shipping.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.cart.domain.contract.FreeShippingPddUpdater
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ShippingInfoVO

class FreeShippingPddUpdaterImpl : FreeShippingPddUpdater {

    private fun clearShippingInfo(
        bundleCartItems: MutableMap<String, MutableMap<String, CartPddItem?>>?,
        vendorId: String,
    ) {
        // Nulls shippingInfo for every item under this vendor; null entries are skipped.
        bundleCartItems?.get(vendorId)?.let { bundleItemMap ->
            bundleItemMap.keys.forEach { bundleItemVendorId ->
                bundleItemMap[bundleItemVendorId]?.let { pddItem ->
                    pddItem.shippingInfo = null
                    // Reassigns the same object under its existing key, so only the value slot is
                    // written.
                    bundleItemMap[bundleItemVendorId] = pddItem
                }
            }
        }
    }

    private fun mergeShippingInfoMaps(
        shippingInfoMap: Map<String, ShippingInfoVO>?,
        bundleShippingInfoMap: Map<String, Any>?,
    ): Map<String, ShippingInfoVO> {
        val shippingInfoMapWithBundle = mutableMapOf<String, ShippingInfoVO>()
        shippingInfoMap?.let { shippingInfoMapWithBundle.putAll(it) }
        // Each bundle key is split on ':', e.g. key "11:22" adds "11" and "22" with
        // ShippingInfoVO(null), replacing any entry already copied from shippingInfoMap for those
        // ids.
        bundleShippingInfoMap?.keys?.forEach { key ->
            key.split(":").forEach { vendorItemId ->
                shippingInfoMapWithBundle[vendorItemId] = ShippingInfoVO(null)
            }
        }
        return shippingInfoMapWithBundle.toMap()
    }

    private fun applyShippingInfoToBundle(
        shippingInfoMap: Map<String, Map<String, ShippingInfoVO>>,
        bundleCartItems: MutableMap<String, MutableMap<String, CartPddItem?>>,
        userApplyFreeShipping: Set<Long>?,
        vendorId: String,
    ) {
        // Scans all keys but acts only on the one equal to vendorId, so the update runs at most
        // once per call; the caller has already checked that this key exists.
        shippingInfoMap.keys.forEach Loop@{ bundleItemVendorId ->
            if (vendorId != bundleItemVendorId) return@Loop
            val bundleShippingInfo = shippingInfoMap[bundleItemVendorId]

            bundleCartItems[vendorId]?.let { bundleItemMap ->
                bundleItemMap.keys.forEach { bundleItemVendorId ->
                    bundleItemMap[bundleItemVendorId]?.let { pddItem ->
                        if (userApplyFreeShipping?.contains(pddItem.cartItemId) == true) {
                            pddItem.shippingInfo = bundleShippingInfo?.get(bundleItemVendorId)
                        } else {
                            pddItem.shippingInfo = null
                        }
                        bundleItemMap[bundleItemVendorId] = pddItem
                    }
                }
            }
        }
    }

    private fun markFreeShippingLogging(
        cartItemId: Long,
        vendorItemId: Long,
        loggingVO: LoggingVO?,
        shippingInfoMap: Map<String, ShippingInfoVO>?,
        userApplyFreeShipping: Set<Long>?,
    ) {
        // Nothing is written if any link on the way to the mandatory map is null.
        loggingVO?.loggingBypass?.exposureSchema?.mandatory?.let { map ->
            if (userApplyFreeShipping?.contains(cartItemId) == true) {
                // E.g. vendorItemId 22 with bundle key "11:22": key "22" exists, so
                // hasFreeShipping becomes true even though its ShippingInfoVO holds null.
                map["hasFreeShipping"] = shippingInfoMap?.containsKey(vendorItemId.toString()) == true
            } else {
                map["hasFreeShipping"] = false
            }
        }
    }

    override fun updateFreeShippingToLogging(
        productList: List<CartProductItem>?,
        shippingInfoMap: Map<String, ShippingInfoVO>?,
        bundleShippingInfoMap: Map<String, Any>?,
        userApplyFreeShipping: Set<Long>?,
    ) {
        val shippingInfoMapWithBundle = mergeShippingInfoMaps(shippingInfoMap, bundleShippingInfoMap)

        productList?.forEach { cartItem ->
            // Mark logging for main product
            markFreeShippingLogging(
                cartItemId = cartItem.cartItemId,
                vendorItemId = cartItem.vendorItemId,
                loggingVO = cartItem.soldOutLogging,
                shippingInfoMap = shippingInfoMapWithBundle,
                userApplyFreeShipping = userApplyFreeShipping
            )

            // Mark logging for each bundle item
            cartItem.bundleItems?.forEach { bundleItem ->
                markFreeShippingLogging(
                    cartItemId = cartItem.cartItemId,
                    vendorItemId = cartItem.vendorItemId,
                    loggingVO = bundleItem.soldOutLogging,
                    shippingInfoMap = shippingInfoMapWithBundle,
                    userApplyFreeShipping = userApplyFreeShipping
                )
            }
        }
    }

    override fun updateShippingInfoToBundlePddItem(
        bundleCartItems: MutableMap<String, MutableMap<String, CartPddItem?>>?,
        shippingInfoMap: Map<String, Map<String, ShippingInfoVO>>?,
        userApplyFreeShipping: Set<Long>?,
    ) {
        // Vendors absent from shippingInfoMap, or all vendors when it is null, have their bundle
        // items' shipping info cleared.
        bundleCartItems?.keys?.forEach { vendorId ->
            if (shippingInfoMap?.containsKey(vendorId) == true) {
                applyShippingInfoToBundle(
                    shippingInfoMap = shippingInfoMap,
                    bundleCartItems = bundleCartItems,
                    userApplyFreeShipping = userApplyFreeShipping,
                    vendorId = vendorId,
                )
            } else {
                clearShippingInfo(bundleCartItems, vendorId)
            }
        }
    }

    override fun updateShippingInfoToPddItem(
        cartItems: MutableMap<String, CartPddItem?>?,
        shippingInfoMap: Map<String, ShippingInfoVO>?,
    ) {
        cartItems?.keys?.forEach { vendorItemId ->
            val pddItem = cartItems[vendorItemId]
            // Items missing from shippingInfoMap, or all items when it is null, get null
            // shippingInfo; null entries stay null.
            if (shippingInfoMap?.containsKey(vendorItemId) == true) {
                pddItem?.shippingInfo = shippingInfoMap[vendorItemId]
            } else {
                pddItem?.shippingInfo = null
            }
            pddItem?.let {
                cartItems[vendorItemId] = it
            }
        }
    }
}
