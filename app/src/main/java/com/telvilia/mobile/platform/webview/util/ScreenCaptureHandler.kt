/*
 * Keeps FLAG_SECURE on the hosting activity in step with the current page URL. The handler
 * registers itself on the activity lifecycle when constructed. It applies the flag again from the
 * WebView's URL on each resume and whenever updateScreenCaptureMode gets a URL. Both paths look up
 * the activity through the provider every time.
 */
package com.telvilia.mobile.platform.webview.util

import android.net.Uri
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.findActivity

/**
 * Toggles FLAG_SECURE on the hosting activity depending on the page URL's
 * disableScreenCapture query parameter.
 */
class ScreenCaptureHandler(
    private val webViewProvider: () -> WebView?,
) : DefaultLifecycleObserver, IScreenCaptureListener {

    companion object {
        const val QUERY_PARAM_IS_DISABLE_SCREEN_CAPTURE = "disableScreenCapture"
    }

    /**
     * Registration only happens if the provider already returns a WebView whose context resolves
     * to a ComponentActivity; otherwise onResume is never delivered.
     */
    init {
        (findActivity(webViewProvider()?.context) as? ComponentActivity)
            ?.lifecycle
            ?.addObserver(this)
    }

    private fun isScreenCaptureDisabled(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            // A URL ending in "?disableScreenCapture=true" gives true; a missing value, "false" or
            // "0" gives false.
            val result = uri.getBooleanQueryParameter(QUERY_PARAM_IS_DISABLE_SCREEN_CAPTURE, false)
            result
        } catch (e: Exception) {
            L.d("ScreenCaptureHandler", "isn't a hierarchical url: $url", e)
            false
        }
    }

    private fun applySecureFlag(hasSecureFlag: Boolean) {
        val activity = findActivity(webViewProvider()?.context)
        // Flag changes are skipped on a finishing or destroyed activity.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            if (hasSecureFlag) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        webViewProvider()?.url?.let { applySecureFlag(isScreenCaptureDisabled(it)) }
    }

    override fun updateScreenCaptureMode(url: String?) {
        // A null URL leaves the flag as it is.
        url?.let { applySecureFlag(isScreenCaptureDisabled(it)) }
    }
}
