/*
 * Exposes two JavaScript-callable methods to a WebView and forwards both to the callback given at
 * construction. closeControl parses a JSON message into a popup dialog object and passes null to
 * the callback when the JSON is malformed. setCloseAction hands its two nullable strings on
 * unchanged. The WebView runs both on its JavaScript bridge thread, not the main thread.
 */
package com.telvilia.mobile.platform.member.webview.webviewjs

import android.webkit.JavascriptInterface

import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO
import com.telvilia.mobile.platform.webview.logger.WebViewJavaScriptLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * 인터페이스 생성자 호출 및 자바스크립트 인터페이스가 호출된 경우 처리
 */
class WebAppCloseControlInterface(
    private val closeControlCallbackInterface: CloseControlCallbackInterface
) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangCloseControl"
    }

    @JavascriptInterface
    fun closeControl(message: String) {
        WebViewJavaScriptLogger.logJavascriptCall()

        // Only JsonSyntaxException is caught, so other exceptions from parsing or from onResponse
        // propagate.
        try {
            val rdsPopupDialogVO = Gson().fromJson(
                message,
                RdsPopupDialogVO::class.java
            )
            closeControlCallbackInterface.onResponse(rdsPopupDialogVO)
        } catch (e: JsonSyntaxException) {
            // RdsPopupDialogVO으로 변환 실패
            closeControlCallbackInterface.onResponse(null)
        }
    }

    @JavascriptInterface
    fun setCloseAction(closeAction: String?, closeParam: String?) {
        closeControlCallbackInterface.setCloseAction(closeAction, closeParam)
    }
}
