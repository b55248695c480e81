/*
 * Rewrites a landing URL into a local app scheme chosen by its host. A product host becomes a
 * product scheme and a home host becomes the fixed home scheme. Any other host, or a URL without a
 * host, is returned unchanged, and null input gives null.
 */
package com.telvilia.mobile.domain.mlp.landing.model

import android.net.Uri
import com.telvilia.mobile.domain.mlp.extension.nullIfEmpty

class MlpSchemeAssembleLocal : MlpSchemeAssemble {
    override fun run(url: String?): String? {
        if (url == null) {
            return null
        }

        var assembledUrl: String? = url
        val uri = Uri.parse(url)
        when (uri.host) {
            "product" -> assembledUrl = buildProductScheme(uri)
            "home" -> assembledUrl = buildHomeScheme(uri)
        }
        return assembledUrl
    }

    private fun buildProductScheme(uri: Uri): String {
        // Without a productId, the product request falls back to the home scheme.
        val productId = uri.getQueryParameter("productId")?.let { nullIfEmpty(it) }
            ?: return buildHomeScheme(uri)

        val url = StringBuilder("coupang://product?")
        url.append("pId=$productId")
        val itemId = uri.getQueryParameter("itemId")?.let { nullIfEmpty(it) }
        if (itemId != null) {
            url.append("&itemId=$itemId")
        }
        val vendorItemId = uri.getQueryParameter("vendorItemId")?.let { nullIfEmpty(it) }
        if (vendorItemId != null) {
            url.append("&vendorItemId=$vendorItemId")
        }
        url.append("&sourceType=mlsdp_native_fallback")
        return url.toString()
    }

    private fun buildHomeScheme(uri: Uri): String {
        return "coupang://home"
    }
}
