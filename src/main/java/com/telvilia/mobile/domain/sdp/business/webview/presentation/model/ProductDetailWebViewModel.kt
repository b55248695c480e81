/*
 * Holds web view page state: a product id set only from inside the class, current URL and
 * referrer, concurrent response and session maps, plus plain header and loaded-URL collections.
 */
package com.telvilia.mobile.domain.sdp.business.webview.presentation.model

import java.util.concurrent.ConcurrentHashMap

class ProductDetailWebViewModel {

    var productId: String? = null
        private set
    var currentUrl: String = ""
    var referrer: String? = ""
    val cachedResponses = ConcurrentHashMap<String, Any>()
    val sessionData = ConcurrentHashMap<String, Any>()
    val headers = HashMap<String, String>()
    val loadedUrls = HashSet<String>()
}
