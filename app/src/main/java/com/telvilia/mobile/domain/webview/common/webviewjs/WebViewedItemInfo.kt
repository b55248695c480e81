/*
 * Holds an item's exposure and viewing times, a flag that starts as updated, and an optional type.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import com.telvilia.mobile.foundation.dto.VO

data class WebViewedItemInfo(
    var exposedTime: Long,
    var viewedTime: Long,
    var isUpdated: Boolean = true,
    val type: String? = null
) : VO
