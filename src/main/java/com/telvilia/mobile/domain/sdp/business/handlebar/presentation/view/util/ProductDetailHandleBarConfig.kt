/*
 * Builds a handlebar config whose flags all derive from the page name and the optional data map.
 * For example, "PAGE_BOTTOM_SHEET_HANDLEBAR" is fullscreen at full height with an initial height
 * of 500 and a centred icon. "PAGE_PRICING_HANDLEBAR" is a handlebar page, but it hides the header
 * and is not fullscreen.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import com.telvilia.mobile.domain.sdp.business.handlebar.util.HandleBarConfigImpl
import com.telvilia.mobile.domain.sdp.business.handlebar.util.withSdpConfig
import com.telvilia.mobile.platform.rds.theme.Theme

class ProductDetailHandleBarConfig(
    pageName: String,
    subtitle: String?,
    theme: Theme?,
    height: Int?,
    map: Map<String, Any?>?
) : HandleBarConfigImpl(
    pageName = pageName.ifEmpty { "PAGE_FASHION_HANDLEBAR" },
    headerTitle = pageName.headerText(map),
    isHideHeader = !pageName.isHandleBarPage() || pageName == "PAGE_PRICING_HANDLEBAR",
    isDividerVisible = pageName.isDividerShown(map),
    fullscreen = pageName.isHandleBarPage() && pageName != "PAGE_PRICING_HANDLEBAR",
    defaultFullHeight = pageName == "PAGE_BOTTOM_SHEET_HANDLEBAR",
    isCenteredIcon = pageName.isHeaderHide(map),
    initialHeight = if (pageName == "PAGE_BOTTOM_SHEET_HANDLEBAR") 500 else null,
    subtitle = subtitle,
    theme = theme,
    isWowProgress = pageName == "PAGE_TWO_PRICE_HANDLEBAR",
    containerHeight = height,
    data = map
) {
    // This runs after the superclass constructor. Every instance therefore gets the SDP config
    // with close on landing failure enabled.
    init {
        withSdpConfig(enableCloseOnLandingFailure = true)
    }
}
