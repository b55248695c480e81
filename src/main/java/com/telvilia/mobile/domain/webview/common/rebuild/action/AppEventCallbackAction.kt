/*
 * Switches on the fragment view's call-JavaScript-on-app-event flag and always reports the action
 * as handled.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView

class AppEventCallbackAction(
    private val fragmentView: EcommerceWebviewFragmentView
) : IWebviewAction {

    override fun action(): Boolean {
        fragmentView.setCallJavascriptFuncWhenAppEventFired(true)
        return true
    }
}
