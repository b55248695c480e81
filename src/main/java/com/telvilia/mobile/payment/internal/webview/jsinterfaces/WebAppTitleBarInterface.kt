/*
 * Maps page calls onto ITitleBarAction: each show or hide method passes a fixed visibility and
 * true to the matching setter, and setTitleName forwards the text as given. When titleBarAction is
 * null every call does nothing, since each call goes through ?.
 */
package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.webview.interfaces.ITitleBarAction

internal class WebAppTitleBarInterface(private val titleBarAction: ITitleBarAction?) {

    /**
     * Gnb 감추기
     */
    @JavascriptInterface
    fun hideTitleBar() {
        titleBarAction?.showTitleBar(false, true)
    }

    /**
     * BackButton 감추기
     */
    @JavascriptInterface
    fun hideTitleBarBackBtn() {
        titleBarAction?.showTitleBarBackBtn(false, true)
    }

    /**
     * CloseButton 감추기
     */
    @JavascriptInterface
    fun hideTitleBarCloseBtn() {
        titleBarAction?.showTitleBarCloseBtn(false, true)
    }

    /**
     * 타이틀 설정하기
     */
    @JavascriptInterface
    fun setTitleName(titleName: String?) {
        // A null titleName from the page is forwarded unchanged.
        titleBarAction?.setTitleName(titleName, true)
    }

    /**
     * BackButton 보여주기
     */
    @JavascriptInterface
    fun showTitleBarBackBtn() {
        titleBarAction?.showTitleBarBackBtn(true, true)
    }

    /**
     * CloseButton 보여주기
     */
    @JavascriptInterface
    fun showTitleBarCloseBtn() {
        titleBarAction?.showTitleBarCloseBtn(true, true)
    }

    /**
     * Gnb 보여주기
     */
    @JavascriptInterface
    fun showTitlebar() {
        // showTitlebar has a lowercase b, so the page must call it by that exact name.
        titleBarAction?.showTitleBar(true, true)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangSyncTitle"
    }
}
