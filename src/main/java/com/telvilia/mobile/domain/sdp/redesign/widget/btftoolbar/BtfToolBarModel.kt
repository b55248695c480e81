/*
 * Holds the latest web-view info the toolbar presenter caches for later clicks.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.btftoolbar

import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO

class BtfToolBarModel {
    var webViewInfo: WebViewItemDTO? = null
}
