/*
 * Sends JavaScript calls into a WebView and classifies exceptions that mean no WebView provider
 * could be loaded. Every call method returns at once on a null WebView and catches exceptions
 * instead of throwing them.
 */
package com.telvilia.mobile.domain.webview.common.rebuild

import android.util.Log
import android.webkit.WebView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import dagger.hilt.android.EntryPointAccessors

object WebviewUtil {
    /**
     * 웹뷰 JS 함수 호출시 사용
     */
    @JvmStatic
    fun loadJsWithStringParam(b2BWebView: WebView?, jsName: String, param: String) {
        if (null == b2BWebView) {
            return
        }
        try {
            // escape the value so it stays inside the quoted JS string literal
            val escapedParam = param
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
            // Backslashes are escaped first so the ones added for quotes and line breaks are not
            // doubled; for example jsName f with param it's becomes javascript:f('it\'s');
            val params = StringBuilder()
                .append("(")
                .append("'")
                .append(escapedParam)
                .append("'")
                .append(");")

            b2BWebView.loadUrl("javascript:$jsName$params")

        } catch (e: Exception) {
            // failures are ignored
        }
    }

    fun callJsFunction(b2BWebView: WebView?, jsFunctionName: String, jsonObject: String) {
        if (null == b2BWebView) return
        try {
            // jsonObject is inserted as is, so it must already be a valid JS expression; failures
            // go to the crash reporter from CommonModuleEntryPoint.
            b2BWebView.loadUrl("javascript:" + jsFunctionName + "(" + jsonObject + ")")
        } catch (e: Exception) {
            val context = b2BWebView.context
            val commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            commonModuleEntryPoint.getCrashlytics().logException(e)
        }
    }

    fun evaluateJsFunction(b2BWebView: WebView?, jsFunctionName: String, jsonObject: String) {
        if (null == b2BWebView) return
        try {
            // Unlike callJsFunction this skips the javascript: URL and passes a null callback, so
            // any return value is dropped.
            b2BWebView.evaluateJavascript("$jsFunctionName($jsonObject)", null);
        } catch (e: Exception) {
            val context = b2BWebView.context
            val commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java)
            commonModuleEntryPoint.getCrashlytics().logException(e)
        }
    }

    fun isWebViewUnavailable(throwable: Exception): Boolean {
        val stackTrackString = Log.getStackTraceString(throwable)

        // Matched against the full stack trace text, which includes Caused by sections, so a
        // wrapped provider failure also counts; ${'$'} writes a literal dollar sign for the nested
        // class names.
        return stackTrackString.contains("android.content.pm.PackageManager${'$'}NameNotFoundException") ||
                stackTrackString.contains("java.lang.RuntimeException: Cannot load WebView") ||
                stackTrackString.contains("android.webkit.WebViewFactory${'$'}MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")
    }
}
