/*
 * Exposes notification center actions to WebView JavaScript: saving the last-viewed time, saving
 * the training flag and opening push settings through a callback. Each method first records the
 * call with WebViewJavaScriptLogger.
 */
package com.telvilia.mobile.domain.notification.view

import android.content.Context
import android.webkit.JavascriptInterface
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.notification.model.preference.NotificationCenterSharedPref
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger

class NotificationCenterWebViewInterface (
        private val context: Context, private val deviceUser: DeviceUser, private val callback: OpenPushSettingCallback) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangNoti"
    }

    /**
     * JavaScript calls these methods on a WebView background thread, not on the main thread.
     */
    @JavascriptInterface
    fun updateLastViewedAt(time: Long) {
        WebViewJavaScriptLogger.logCurrentMethod()
        // The time is saved under the current member's memberSrl, so each member has a separate
        // value.
        NotificationCenterSharedPref.saveLastViewedAt(deviceUser.memberSrl, time)
    }

    @JavascriptInterface
    fun updateShowTraining(show: Boolean) {
        WebViewJavaScriptLogger.logCurrentMethod()
        NotificationCenterSharedPref.setShowTraining(show)
    }

    @JavascriptInterface
    fun openPushSetting() {
        WebViewJavaScriptLogger.logCurrentMethod()
        callback.clicked()
    }
}
