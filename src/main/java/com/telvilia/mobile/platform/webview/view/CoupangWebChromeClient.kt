/*
 * Answers page JavaScript alert and confirm dialogs with app popups and decides whether a
 * before-unload prompt may be shown. Each dialog hook first records an event with the page URL,
 * then builds a popup that cannot be cancelled, so the page's JsResult is settled only by a button
 * press. If the popup cannot be attached to a window, the result is cancelled at once. Returning
 * true from the dialog hooks tells the WebView that this client owns the dialog, so its built-in
 * dialog is not shown.
 */
package com.telvilia.mobile.platform.webview.view

import android.content.Context
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.webview.logger.WebViewEvent
import com.telvilia.mobile.platform.webview.logger.WebViewLogger
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup

open class CoupangWebChromeClient(private val context: Context) : WebChromeClient() {

    override fun onJsAlert(
        webview: WebView, url: String, message: String, result: JsResult
    ): Boolean {
        WebViewLogger.recordEvent(WebViewEvent.JsAlert, url)

        // Building and showing happen inside one try block, so a popup that fails to show still
        // leaves the JsResult settled.
        try {
            RdsPopup.DefaultBuilder(
                closeIconType = CloseIconType.NONE,
                message = message,
                positiveButtonText = context.getString(android.R.string.ok),
                positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                positiveButtonClickListener = { _, rdsPopup ->
                    rdsPopup.dismiss()
                    result.confirm()
                },
            ).build().apply {
                // Without this, back or an outside tap could close the popup without calling
                // confirm or cancel, and the page script would stay blocked.
                setCancelable(false)
                showWithDefaultTag(this@CoupangWebChromeClient.context)
            }
        } catch (err: WindowManager.BadTokenException) {
            // A BadTokenException from showing means there is no usable window, for example when
            // the activity has gone. Cancelling lets the script go on, with alert returning as if
            // dismissed.
            result.cancel()
        }
        return true
    }

    override fun onJsConfirm(
        webview: WebView, url: String, message: String, result: JsResult
    ): Boolean {
        WebViewLogger.recordEvent(WebViewEvent.JsConfirm, url)

        try {
            RdsPopup.DefaultBuilder(
                closeIconType = CloseIconType.NONE,
                message = message,
                positiveButtonText = context.getString(android.R.string.ok),
                positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
                positiveButtonClickListener = { _, _ ->
                    result.confirm()
                },
                negativeButtonText = context.getString(android.R.string.cancel),
                negativeButtonStyle = NegativeButtonStyle.OUTLINE_GRAY,
                negativeButtonClickListener = { _, _ ->
                    result.cancel()
                }
            ).build().apply {
                setCancelable(false)
                showWithDefaultTag(this@CoupangWebChromeClient.context)
            }
        } catch (err: WindowManager.BadTokenException) {
            result.cancel()
        }
        return true
    }

    override fun onJsBeforeUnload(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        // When no activity can be found from the view's context, or the activity is finishing, the
        // method returns true without calling the default handling. Otherwise it falls back to
        // WebChromeClient, so a leaving page can still get the standard prompt.
        ActivityUtil.findActivity(webView.context)?.run {
            return if (isFinishing) {
                true
            } else {
                super.onJsBeforeUnload(webView, url, message, result)
            }
        } ?: return true
    }
}
