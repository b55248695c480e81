/*
 * Builds the intent that opens a web view activity. The URL and option flags are written as extras
 * under the keys the activities read, such as "web_url". useNewInstance picks the target: a fresh
 * NewInstanceWebViewActivity, or a SingleWebViewActivity with a reorder-to-front flag so that an
 * existing instance is reused.
 */
package com.telvilia.mobile.payment.internal.webview.view

import android.content.Intent
import com.telvilia.mobile.payment.internal.view.ActionBarActivity

/**
 * WebView를 띄우기 위한 Builder
 */
class WebViewIntentBuilder : ActionBarActivity.IntentBuilder() {
    private var webUrl: String? = null
    private var clearWebViewCache: Boolean = false
    private var disableErrorMessageDialog: Boolean = false
    private var enableFingerprint: Boolean = false
    private var useNewInstance: Boolean = false

    override fun configureIntent(intent: Intent) {
        super.configureIntent(intent)
        with(intent) {
            // Stays null unless setWebUrl was called.
            putExtra("web_url", webUrl)
            putExtra("webview_clear_cache", clearWebViewCache)
            putExtra("disable_error_message_dialog", disableErrorMessageDialog)
            putExtra("enable_fingerprint", enableFingerprint)
        }
    }

    override fun getTargetClass(): Class<*> {
        return if (useNewInstance) {
            NewInstanceWebViewActivity::class.java
        } else {
            // Added as a side effect whenever the reused target is chosen; an existing instance
            // then comes to the front and gets onNewIntent instead of onCreate.
            this.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            SingleWebViewActivity::class.java
        }
    }

    /**
     * 띄울 Activity 설정 ( true - NewInstanceWebViewActivity / false - SingleWebViewActivity )
     */
    fun setUseNewInstance(useNewInstance: Boolean): WebViewIntentBuilder {
        this.useNewInstance = useNewInstance
        // Returns the builder so that setters can be chained.
        return this
    }

    /**
     * 지문 인증 사용여부 설정
     */
    fun setEnableFingerprint(enableFingerprint: Boolean): WebViewIntentBuilder {
        this.enableFingerprint = enableFingerprint
        return this
    }

    /**
     * 연결할 웹 주소 설정
     */
    fun setWebUrl(webUrl: String?): WebViewIntentBuilder {
        this.webUrl = webUrl
        return this
    }
}
