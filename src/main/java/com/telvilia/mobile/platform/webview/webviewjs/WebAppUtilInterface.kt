/*
 * Lets page JavaScript copy text to the system clipboard as a plain-text clip, replacing the
 * current primary clip. Null or empty text is ignored.
 */
package com.telvilia.mobile.platform.webview.webviewjs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger

class WebAppUtilInterface(private val context: Context) {

    companion object {
        const val JAVASCRIPT_NAME = "CoupangAppUtil"
    }

    @JavascriptInterface
    fun copyTextToClipboard(text: String?) {
        WebViewJavaScriptLogger.logJavascriptCall()

        text?.let {
            if(it.isNotEmpty()){
                copyToClipboard(context, it)
            }
        }
    }

    private fun copyToClipboard(context: Context, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; pasting yields just the text.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
    }
}
