/*
 * Mutable holder for loading, visibility and expanded flags, a web event id, and page URL and
 * title.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.event.webevent.IWebEventId

class ProductDetailMainModel {
    var isLoading = false
    var isVisible = false
    var webEventId: IWebEventId? = null
    var isExpanded = false
    var pageUrl: String? = null
    var pageTitle: String? = null
}
