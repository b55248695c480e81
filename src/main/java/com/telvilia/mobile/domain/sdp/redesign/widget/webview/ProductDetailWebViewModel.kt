/*
 * Mutable page state: key, current URL, pending data and viewed items. ConcurrentHashMap takes
 * concurrent access without outside locking, but rejects null keys and values.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.webview

import com.telvilia.mobile.domain.advertising.logger.viewable.WebViewedItemInfo
import java.util.concurrent.ConcurrentHashMap

class ProductDetailWebViewModel {
    var pageKey = ""
    var currentUrl: String? = ""
    val pendingData = ConcurrentHashMap<String, Any>()
    val viewedItems = ConcurrentHashMap<String, WebViewedItemInfo>()
}
