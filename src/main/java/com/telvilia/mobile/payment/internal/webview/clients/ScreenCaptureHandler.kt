/*
 * Sets or clears FLAG_SECURE on the hosting activity's window, based on the disableScreenCapture
 * query parameter of the web view's URL. The web view is fetched through webViewProvider each time
 * it is needed. URL changes arrive through updateScreenCaptureMode, and the handler also observes
 * the activity lifecycle so that onResume reapplies the flag for the current URL.
 */
package com.telvilia.mobile.payment.internal.webview.clients

import android.net.Uri
import android.util.Log
import android.view.WindowManager
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.rds.parts.util.getActivity

internal class ScreenCaptureHandler(private val webViewProvider: () -> WebView?) :
    DefaultLifecycleObserver, IScreenCaptureListener {

    /**
     * Registration happens only once, at construction. If the provider returns null then, or the
     * context does not resolve to a ComponentActivity, no observer is added and onResume never
     * runs.
     */
    init {
        val webView = webViewProvider()
        val activity = webView?.context?.let {
            webView.takeIf { it != null }?.context?.getActivity()
        }

        (activity as? ComponentActivity)?.lifecycle?.addObserver(this)
    }

    private fun isScreenCaptureDisabled(url: String): Boolean {
        return try {
            // A missing parameter, "false" or "0" reads as false, and any other value reads as
            // true; for example, ?disableScreenCapture=true secures the window. Opaque URIs such
            // as mailto: throw, and the catch treats them as not disabled.
            Uri.parse(url).getBooleanQueryParameter(QUERY_PARAM_IS_DISABLE_SCREEN_CAPTURE, false)
        } catch (e: Exception) {
            Log.e("ScreenCaptureHandler", "isn't a hierarchical url: $url", e)
            false
        }
    }

    private fun applySecureFlag(secure: Boolean) {
        val webView = webViewProvider()
        (webView?.context.getActivity())?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (secure) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        webViewProvider()?.url?.let { url ->
            applySecureFlag(isScreenCaptureDisabled(url))
        }
    }

    override fun updateScreenCaptureMode(url: String?) {
        // A null url keeps the current flag, while any non-null url without the parameter clears
        // FLAG_SECURE.
        url?.let {
            applySecureFlag(isScreenCaptureDisabled(it))
        }
    }

    companion object {
        const val QUERY_PARAM_IS_DISABLE_SCREEN_CAPTURE = "disableScreenCapture"
    }

}
