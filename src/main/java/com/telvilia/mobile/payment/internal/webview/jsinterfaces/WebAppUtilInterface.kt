/*
 * Lets the page copy text to the system clipboard as a plain-text clip labelled Copied Text.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.content.ClipData
import android.content.ClipboardManager
import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.utils.WebViewJavaScriptLogger

internal class WebAppUtilInterface(private val clipboardManager: ClipboardManager?) {

    /**
     * 클립보드에 텍스트 복사
     * @param:text 복사할 텍스트
     */
    @JavascriptInterface
    fun copyTextToClipboard(text: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()
        // The call is logged even when text is null; null text or a null clipboardManager leaves
        // the clipboard unchanged.
        text ?: return

        clipboardManager?.setPrimaryClip(ClipData.newPlainText("Copied Text", text))
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppUtil"
    }
}
