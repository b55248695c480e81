package com.telvilia.mobile.payment.internal.webview.jsinterfaces

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.telvilia.mobile.payment.CoupangPayment
import com.telvilia.mobile.payment.internal.utils.isPackageInstalled
import com.telvilia.mobile.payment.internal.utils.launchApp
import com.telvilia.mobile.payment.internal.utils.intent.createIntent

import org.json.JSONObject

/**
 * webview 에서 사용될 javascript 인터페이스
 */
internal class MessageJavascriptInterface(private val activity: Activity, private val webView: WebView) {

    @JavascriptInterface
    fun close() {
        activity.runOnUiThread {
            if (activity.isFinishing.not()) {
                activity.finish()
            }
        }
    }

    @JavascriptInterface
    fun gotoStore(packageName: String?) {
        activity.startActivity(createIntent(packageName))
    }

    @JavascriptInterface
    @SuppressLint("Android11PackageVisibility")
    fun launchApp(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty())
            return false

        webView.context.let {
            return if (it.isPackageInstalled(packageName)) {
                it.launchApp(packageName)
            } else {
                false
            }
        }
    }

    @JavascriptInterface
    fun openAppstore() {
        try {
            activity.startActivity(createIntent(activity.packageName))
        } catch (e: ActivityNotFoundException) {
            // ignored
        }
    }

    /**
     * 스킴처리 핸들러를 가진 [CoupangPayment.schemeHandler] 를 활용하여 [urlString] 정보에 따라 스킴 핸들링을 한다.
     */
    @JavascriptInterface
    fun parseScheme(urlString: String?) {
        activity.runOnUiThread {
            CoupangPayment.instance.schemeHandler.handleSchemeDefaults(activity, urlString)
        }
    }

    /**
     * 설명: 네이티브 Scheme 실행 후 콜백 실행
     * [arg] 는 url(String), callback(String) 을 가진 JSON Data 이다.
     * Scheme 처리 결과(Boolean)를 인자로 callback 함수를 호출하며, callback 이 비어 있으면 호출하지 않는다.
     */
    @JavascriptInterface
    fun schemeAction(arg: String?) {
        arg ?: return

        activity.runOnUiThread(Runnable {
            var url: String? = null; var callback: String? = null
            try {
                val obj = JSONObject(arg)
                url = obj.getString("url")
                callback = obj.getString("callback")
            } catch (e: Exception) {
                // 잘못된 인자는 무시하고 파싱된 값까지만 사용한다.
            }
            val result = CoupangPayment.instance.schemeHandler.handleSchemeDefaults(activity, url)
            // 스킴이동(interface 스킴 이벤트)에 대한 콜백처리
            if (callback.isNullOrEmpty()) return@Runnable
            val script = String.format(
                "javascript:if(typeof window.%1\$s === 'function'){ window.%1\$s(%2\$s); }",
                callback, result
            )
            webView.loadUrl(script)
        })
    }

    companion object {
        const val MESSAGE_JAVASCRIPT_HANDLER_NAME = "messageHandlers"
    }
}
