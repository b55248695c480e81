/*
 * Delegates to the fragment view's parseUrl and returns its result as this action's handled flag.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView

class HandleUrlAction(
    private val url: String,
    private val fragmentView: EcommerceWebviewFragmentView
) : IWebviewAction {

    override fun action(): Boolean = fragmentView.parseUrl(url)
}
