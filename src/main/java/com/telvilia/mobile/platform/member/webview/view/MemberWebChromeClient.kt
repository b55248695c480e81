package com.telvilia.mobile.platform.member.webview.view

import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import com.telvilia.mobile.platform.member.webview.callback.GalleryChooseCallback
import com.telvilia.mobile.platform.webview.view.CoupangWebChromeClient

/**
 * The member web view's chrome client: the page's file chooser is handed to the gallery chooser
 * callback; alerts and confirms stay with the base client.
 */
class MemberWebChromeClient(
    context: Context,
    private val galleryChooseCallback: GalleryChooseCallback
) : CoupangWebChromeClient(context) {

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        if (webView == null || filePathCallback == null || fileChooserParams == null) {
            return false
        }
        return galleryChooseCallback.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
