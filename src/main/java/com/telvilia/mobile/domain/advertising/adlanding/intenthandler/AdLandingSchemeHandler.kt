/*
 * Turns an ad-landing deep link into a screen launch. canHandle only checks for a non-blank
 * requestUri query parameter. parseUri copies the query parameters into fields, and execute hands
 * those fields to AdLandingRemoteIntentBuilder and starts it. parseUri must therefore run on the
 * same instance before execute, or execute returns without starting anything.
 */
package com.telvilia.mobile.domain.advertising.adlanding.intenthandler

import android.content.Context
import android.net.Uri

import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.advertising.common.deeplink.AdLandingRemoteIntentBuilder

class AdLandingSchemeHandler : SchemeAction() {

    /**
     * This gates everything else: parseUri reads no other parameter unless it is non-blank.
     */
    private var requestUri: String? = null
    private var productId: Long? = null
    private var itemId: String? = null
    private var vendorItemId: String? = null
    private var testVersionName: String? = null

    private var hasAddToCartButton: String? = null
    private var isHiddenGnb: Boolean = false
    private var toolbarTitle: String? = null
    private var style: String? = null

    override fun parseUri(uri: Uri?) {
        uri ?: return
        requestUri = uri.getQueryParameter("requestUri")
        // Returning early leaves every other field at its default, such as a null productId and
        // isHiddenGnb false.
        if (requestUri.isNullOrBlank()) {
            return
        }
        // an unparsable product id is treated as absent
        productId = runCatching { uri.getQueryParameter("productId")?.toLong() }.getOrNull()
        itemId = uri.getQueryParameter("itemId")
        vendorItemId = uri.getQueryParameter("vendorItemId")
        testVersionName = uri.getQueryParameter("testVersionName")

        hasAddToCartButton = uri.getQueryParameter("hasAddToCartButton")
        // A missing parameter gives false, and Android treats "false" or "0" (any case) as false
        // and any other value as true.
        isHiddenGnb = uri.getBooleanQueryParameter("isHiddenGnb", false)
        toolbarTitle = uri.getQueryParameter("toolbarTitle")
        style = uri.getQueryParameter("style")
    }

    override fun execute(context: Context?) {
        context ?: return
        // The local copy turns the nullable field into a non-null String for the builder.
        val requestUri = requestUri ?: return
        AdLandingRemoteIntentBuilder.create()
            .requestUri(requestUri)
            .productId(productId)
            .itemId(itemId)
            .vendorItemId(vendorItemId)
            .testVersionName(testVersionName)
            .toolbarTitle(toolbarTitle)
            .isHiddenGnb(isHiddenGnb)
            .hasAddToCartButton(hasAddToCartButton)
            .style(style)
            .start(context)
    }

    override fun canHandle(uri: Uri?): Boolean {
        // Nothing is stored here, and parseUri reads the same parameter again.
        val requestUri = uri?.getQueryParameter("requestUri") ?: return false
        if (requestUri.isNullOrBlank()) return false
        return true
    }
}
