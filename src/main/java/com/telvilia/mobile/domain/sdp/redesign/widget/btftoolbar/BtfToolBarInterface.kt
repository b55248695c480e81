/*
 * Contract the toolbar presenter calls to refresh the top button and open a detail URL.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.btftoolbar

import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO
import com.telvilia.mobile.foundation.mvp.MvpView

interface BtfToolBarInterface : MvpView {
    fun updateTopButton(webViewInfo: WebViewItemDTO?)

    fun openUrl(url: String?)
}
