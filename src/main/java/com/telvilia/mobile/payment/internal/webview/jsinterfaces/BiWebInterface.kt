/*
 * Exposes one JavaScript-callable method that lets the page show or hide the logo image through
 * titleBarAction, always passing true as the second argument.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.webview.interfaces.ITitleBarAction

internal class BiWebInterface(
    private val titleBarAction: ITitleBarAction
) {

    @JavascriptInterface
    fun useBI(visible: Boolean) {
        titleBarAction.showLogoImage(visible, true)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangRocketBi"
    }
}
