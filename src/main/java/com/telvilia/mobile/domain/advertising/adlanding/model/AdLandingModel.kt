/*
 * Wraps the launch parameters together with a mutable map of display data and a cart-added flag.
 * Most getters forward to schemeParam.
 */
package com.telvilia.mobile.domain.advertising.adlanding.model

import java.util.HashMap

class AdLandingModel(
    displayItem: HashMap<String, Any>? = null,
    schemeParam: AdSchemeParam = AdSchemeParam(),
    isCartAdded: Boolean = false
) {

    val schemeParam: AdSchemeParam = schemeParam
    var displayItem: HashMap<String, Any>? = displayItem
    var cartAdded = isCartAdded

    val requestUri: String?
        get() = schemeParam.requestUri

    /**
     * This is read from displayItem, not from schemeParam.vendorId. It is null when the map is
     * null, the key is absent or the value is not a String.
     */
    val vendorId: String?
        get() = displayItem?.get("vendorId") as? String

    fun getVendorItemId(): Long {
        return schemeParam.vendorItemId
    }

    fun getProductId(): Long {
        return schemeParam.productId
    }

    fun getItemId(): Long {
        return schemeParam.itemId
    }

    fun getTestVersionName(): String {
        return schemeParam.testVersionName
    }

    fun hasAddToCartButton(): Boolean {
        return schemeParam.hasAddToCartButton
    }

    fun isHiddenGnb(): Boolean {
        return schemeParam.isHiddenGnb
    }

    fun getToolbarTitle(): String {
        return schemeParam.toolbarTitle
    }

    fun getStyle(): String {
        return schemeParam.style
    }
}
