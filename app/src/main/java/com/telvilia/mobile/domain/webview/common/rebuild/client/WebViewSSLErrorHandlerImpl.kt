/*
 * Decides whether a failing URL should get an SSL error popup. Null or empty URLs never qualify;
 * any other URL qualifies if it starts with a listed prefix or fully matches the product-page
 * regex. Both the list and the regex are built once, on first use.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client

class WebViewSSLErrorHandlerImpl : WebViewErrorHandler {
    override fun checkErrorHandle(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }

        for (sUrl in shipTrackUrls) {
            if (url.startsWith(sUrl!!)) {
                return true
            }
        }

        // matches requires the whole URL to fit the pattern. The trailing lazy wildcard still
        // takes up whatever characters remain.
        if (brandSdpRegex.matches(url)) {
            return true
        }

        return false
    }

    companion object {
        private val shipTrackUrlsLazy = lazy { createShipTrackUrls() }
        private val brandSdpRegexLazy = lazy { createBrandSdpRegex() }
        private val shipTrackUrls: ArrayList<String?> by shipTrackUrlsLazy
        private val brandSdpRegex: Regex by brandSdpRegexLazy
        private fun createShipTrackUrls(): ArrayList<String?> {
            return arrayListOf(
                "https://mc.shop.example/ssr/mobile/shiptrack",
                "https://mc.shop.example/ssr",
                "https://m.shop.example/vm/sdp/page/mlsdp"
            )
        }

        private fun createBrandSdpRegex() = Regex("https://m\\.shop\\.example/vm/products/.*?/brand-sdp-node/items/.*?")
    }
}
