/*
 * Stops WebView navigation to listed hosts when the device reports root or tampering. Both WebView
 * hooks ask shouldBlock, which needs a host match and a failed Diagnostic check; on a match the
 * callback gets onBlocked and the load is replaced or cancelled. The callback is per-instance
 * state set by setCallback and may be null, in which case the block still happens without notice.
 */
package com.telvilia.mobile.domain.security

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor
import com.telvilia.mobile.security.Diagnostic
import kotlin.text.Charsets

/**
 * 결제 관련 호스트 접근 시 단말 루팅/위변조 여부를 확인해 차단하는 인터셉터
 */
internal class SecureBrowsingWebRequestInterceptor(
    private val diagnostic: Diagnostic
) : SecureBrowsingInterceptor {
    private var callback: SecureBrowsingInterceptor.Callback? = null

    override fun setCallback(callback: SecureBrowsingInterceptor.Callback?) {
        this.callback = callback
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Only main-frame loads are checked; sub-resources pass through. This hook runs off the UI
        // thread, so the callback is posted to the view.
        if (request.isForMainFrame) {
            val requestUrl = request.url
            if (shouldBlock(requestUrl)) {
                view.post {
                    callback?.onBlocked(view.context)
                }
                // The returned plain-text response stands in for the page, so the blocked content
                // is never fetched.
                return createBlockedResponse()
            }
        }
        return null
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val requestUrl = request.url
        return if (shouldBlock(requestUrl)) {
            // This hook runs on the UI thread, so the callback is called directly; returning true
            // cancels the navigation.
            callback?.onBlocked(view.context)
            true
        } else {
            false
        }
    }

    /**
     * The host check runs first, so Diagnostic is only queried for listed hosts.
     */
    private fun shouldBlock(uri: Uri) = isBlockedHost(uri.host) && isCompromised()

    /**
     * 서브 도메인을 포함해 차단 대상 호스트에 해당하는지 확인
     */
    private fun isBlockedHost(host: String?): Boolean {
        // Suffix match: a null host never matches, and "pay.checkout.example" matches
        // "checkout.example".
        return blockedHosts.any { host?.endsWith(it) ?: false }
    }

    private fun createBlockedResponse() = WebResourceResponse("text/plain", Charsets.UTF_8.name(), "".byteInputStream())

    private fun isCompromised(): Boolean {
        return diagnostic.isRooted() || diagnostic.isTampered()
    }

    private val blockedHosts
        get() = BLOCKED_HOSTS

    companion object {
        private val BLOCKED_HOSTS = arrayOf("first.store.example", "second.store.example", "checkout.example")
    }
}
