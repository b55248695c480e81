package com.telvilia.mobile.domain.webview.common.stepup

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView

import com.telvilia.mobile.platform.member.init.Member

/**
 * StepUp 서버 인증 결과 처리.
 *
 * Web 진입점에서는 iframe 결과만 처리한다.
 */
object StepUpAuthResultHandler {
    @JvmStatic
    fun handleResult(
        view: WebView?,
        data: Intent,
        nativeFallback: Runnable,
    ) {
        // iframe 모드가 아니면(또는 값이 없으면) nativeFallback으로 처리한다.
        if (data.getStringExtra("KEY_STEP_UP_MODE") != "iframe") {
            nativeFallback.run()
            return
        }

        // Without a WebView the iframe result cannot be delivered, so the native path handles it.
        if (view == null) {
            nativeFallback.run()
            return
        }

        val resultStatus = data.getStringExtra("KEY_STEP_UP_RESULT_STATUS")
        val returnUrl = data.getStringExtra("return_url")
        val cancelUrl = data.getStringExtra("cancel_url")

        // 쿠키를 먼저 설정한 후 결과를 전달한다.
        setStepUpCookie {
            // Runs only after the cookie is stored and flushed, or at once when there is no token.
            notifyStepUpResult(resultStatus, returnUrl, cancelUrl, view)
        }
    }

    /* 결과를 iframe JS로 전달한다.
     * JS 함수 시그니처: __coupang_onSUAResult__(resultStatus, returnUrl, cancelUrl)
     * resultStatus가 없으면 'fail'을 전달한다.
     */
    private fun notifyStepUpResult(
        resultStatus: String?,
        returnUrl: String?,
        cancelUrl: String?,
        view: WebView,
    ) {
        val statusArg = if (resultStatus != null) quoteJsString(resultStatus) else "'fail'"
        // A missing URL becomes the JS literal null, not an empty string.
        val returnUrlArg = if (returnUrl != null) quoteJsString(returnUrl) else "null"
        val cancelUrlArg = if (cancelUrl != null) quoteJsString(cancelUrl) else "null"
        view.evaluateJavascript("window.__coupang_onSUAResult__($statusArg, $returnUrlArg, $cancelUrlArg)", null)
    }

    /**
     * Backslashes must be escaped before quotes. The other order would double the backslash added
     * for each quote. Example: it's becomes 'it\'s', and a\b becomes 'a\\b'.
     */
    private fun quoteJsString(value: String): String {
        val escaped =
            value
                .replace("\\", "\\\\")
                .replace("'", "\\'")
        return "'$escaped'"
    }

    /**
     * CTAT 쿠키 설정과 회원 토큰으로 쿠키를 구성하여 WebView CookieManager에 설정한 후 function을 실행한다.
     * 토큰이 비어 있으면 쿠키를 설정하지 않고 바로 실행한다.
     */
    private fun setStepUpCookie(function: () -> Unit) {
        val configuration = Member.getCtatCookieConfiguration()
        val tokenValue = Member.getSession().token.value

        if (tokenValue.isEmpty()) {
            function()
            return
        }

        val domain = configuration.domain
        // A max-age of 31536000 seconds is 365 days.
        val cookieValue = "${configuration.name}=$tokenValue; domain=$domain; path=/; max-age=31536000; secure; httponly; SameSite=Lax"
        // The callback reports whether the cookie was set. The flush and the function run either
        // way.
        CookieManager.getInstance().setCookie("https://$domain", cookieValue) { b ->
            flushCookieAndRun(function, b)
        }
    }

    private fun flushCookieAndRun(
        function: () -> Unit,
        b: Boolean,
    ) {
        // Writes the cookie to persistent storage before the page is notified.
        CookieManager.getInstance().flush()
        function()
    }
}
