package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.webkit.JavascriptInterface

import com.telvilia.mobile.payment.internal.utils.WebViewJavaScriptLogger
import com.telvilia.mobile.payment.internal.webview.interfaces.ITitleBarAction

internal class WebAppGnbControlInterface(private val titleBarAction: ITitleBarAction) {

    /**
     * BackButton의 표시 유무 설정
     * @param:isShow BackButton의 표시 유무
     */
    @JavascriptInterface
    fun showBackButton(isShow: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()
        titleBarAction.showTitleBarBackBtn(isShow, true)
    }

    /**
     * 닫기 버튼 표시 유무 설정
     * @param:isShow 닫기 버튼 표시 유무
     */
    @JavascriptInterface
    fun showCloseButton(isShow: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()
        titleBarAction.showTitleBarCloseBtn(isShow, true)
    }

    /**
     * Dim 영역 표시 유무 설정
     * @param:isShow Dim 영역 표시 유무
     */
    @JavascriptInterface
    fun showGnbDim(isShow: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()
        titleBarAction.showGnbDim(isShow, true)
    }

    /**
     * 쉐도우 라인 설정
     * @param:isShow 쉐도우 라인 설정
     */
    @JavascriptInterface
    fun showShadowLine(isShow: Boolean) {
        // showShadowLine는 showDivider로 처리한다.
        WebViewJavaScriptLogger.logJavascriptCall()
        titleBarAction.showDivider(isShow, true)
    }

    /**
     * 제목표시줄 표시 유무 설정
     * @param:isShow 타이틀바 표시 유무
     */
    @JavascriptInterface
    fun showTitleBar(isShow: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()
        titleBarAction.showTitleBar(isShow, true)
    }

    /**
     * 제목 표시줄 닫기 표시 버튼 표시 유무
     * @param:isShow 닫기 표시 버튼 표시 유무
     */
    @JavascriptInterface
    fun showTitleBarCloseButton(isShow: Boolean) {
        WebViewJavaScriptLogger.logJavascriptCall()
        titleBarAction.showTitleBarCloseBtn(isShow, true)
    }

    companion object {
        const val JAVASCRIPT_NAME = "CoupangGnbControl"
    }
}
