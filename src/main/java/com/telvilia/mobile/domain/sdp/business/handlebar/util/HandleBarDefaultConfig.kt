/*
 * A preset config that shows the bar, takes its title from the page-name string, and then applies
 * the SDP setting from the given flag.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.util

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util.resolveTitle

class HandleBarDefaultConfig(sdpEnabled: Boolean = false): HandleBarConfigImpl(
    pageName = "PAGE_FASHION_HANDLEBAR",
    title = "PAGE_FASHION_HANDLEBAR".resolveTitle(),
    isShowCloseIcon = false,
    isShowDivider = false,
    isShowBar = true,
    animationType = null
) {
    /**
     * This runs after the superclass constructor, so every property is already set when
     * withSdpConfig is called.
     */
    init {
        this.withSdpConfig(sdpEnabled)
    }

}
