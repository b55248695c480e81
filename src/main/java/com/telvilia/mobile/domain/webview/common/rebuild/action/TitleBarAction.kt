/*
 * Shows or hides the title bar according to the show query parameter of a titleBar scheme URI.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.net.Uri

import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * coupang://titleBar?show=Y|N
 */
class TitleBarAction(
    private val uri: Uri,
    private val webviewFragmentView: EcommerceWebviewFragmentView
) : IWebviewAction {

    override fun action(): Boolean {
        val show = uri.getQueryParameter("show")
        // Any value other than Y or N, including a missing parameter, changes nothing but is still
        // reported as handled.
        when {
            StringUtil.isEqual(show, "Y") -> webviewFragmentView.showTitleBar()
            StringUtil.isEqual(show, "N") -> webviewFragmentView.hideTitleBar()
        }
        return true
    }
}
