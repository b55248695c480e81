/*
 * Sends a usage log for a JavaScript-bridge method the first time its name is seen.
 * logJavascriptCall reads the caller's method name from the stack, and logCall sends it through
 * the shared log interactor only once.
 */
package com.telvilia.mobile.platform.webview.logger

import android.util.Log
import com.telvilia.mobile.platform.webview.config.WebViewInit
import com.telvilia.mobile.platform.webview.scheme.WebviewScriptCall

/**
 * 웹뷰 자바스크립트 사용에 대한 로깅
 */
object WebViewJavaScriptLogger {
    /**
     * Holds every name already sent, so each distinct non-empty name is logged once for the life
     * of the process.
     */
    private val loggedCalls = hashSetOf<String>()

    private fun logCall(methodName: String?) {
        if (!methodName.isNullOrEmpty()) {
            if (loggedCalls.contains(methodName)) {
                return
            }

            loggedCalls.add(methodName)

            WebviewScriptCall.newBuilder()
                .setScriptName(methodName)
                .build()
                .run { WebViewInit.logInteractor.log(this) }
        }
    }

    fun logJavascriptCall() {
        try {
            // Frame index 3 is fixed, so the logged name depends on the exact call depth; a
            // shorter stack throws, which is only written to logcat.
            val methodName = Thread.currentThread().stackTrace[3].methodName
            logCall(methodName)
        } catch (e: Exception) {
            Log.e("WebViewJavaScriptLogger", "logJavascriptCall : $e")
        }
    }
}
