/*
 * Holds the landing screen's parameters behind private setters. Values change only through the
 * constructor or loadFromBundle, which overwrites every field.
 */
package com.telvilia.mobile.domain.advertising.adlanding.model

import android.os.Bundle

class AdSchemeParam(
    requestUri: String? = null,
    vendorId: String = "",
    vendorItemId: Long = 0,
    productId: Long = 0,
    itemId: Long = 0,
    testVersionName: String = "",
    hasAddToCartButton: Boolean = false,
    isHiddenGnb: Boolean = false,
    toolbarTitle: String = "",
    style: String = ""
) {

    var requestUri: String? = requestUri
        private set
    var vendorId: String = vendorId
        private set
    var vendorItemId: Long = vendorItemId
        private set
    var productId: Long = productId
        private set
    var itemId: Long = itemId
        private set
    var testVersionName: String = testVersionName
        private set
    var hasAddToCartButton: Boolean = hasAddToCartButton
        private set
    var isHiddenGnb: Boolean = isHiddenGnb
        private set
    var toolbarTitle: String = toolbarTitle
        private set
    var style: String = style
        private set

    /**
     * A null Bundle resets every field to its default: null, "", 0 or false.
     */
    fun loadFromBundle(args: Bundle?) {
        requestUri = args?.getString("requestUri")
        vendorId = args?.getString("vendorId") ?: ""
        // The value is stored as a string and parsed. A non-numeric string throws
        // NumberFormatException, while an absent key gives 0.
        vendorItemId = args?.getString("vendorItemId")?.toLong() ?: 0
        // Unlike vendorItemId, this is read as a Long. Bundle.getLong returns 0 when the key is
        // missing.
        productId = args?.getLong("productId") ?: 0
        itemId = args?.getString("itemId")?.toLong() ?: 0
        testVersionName = args?.getString("testVersionName") ?: ""
        // Kotlin's toBoolean is true only for "true", ignoring case. Any other string gives false.
        hasAddToCartButton = args?.getString("hasAddToCartButton")?.toBoolean() ?: false
        isHiddenGnb = args?.getBoolean("isHiddenGnb") ?: false
        toolbarTitle = args?.getString("toolbarTitle") ?: ""
        style = args?.getString("style") ?: ""
    }
}
