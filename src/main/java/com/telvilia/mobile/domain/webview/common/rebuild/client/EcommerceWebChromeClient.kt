/*
 * Shows the page's JavaScript alert and confirm prompts as non-cancelable popups built with
 * RdsPopup, and hands window creation, fullscreen custom views and file choosing to an optional
 * IWebChromeClientAction. The most recently built popup is kept in dialogFragment so that
 * cancelDialog can dismiss it from outside. Window creation and file choosing fall back to the
 * platform default when no action is set, while the custom-view hooks then do nothing.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.client

import android.content.Context
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.telvilia.mobile.domain.webview.common.IWebViewDialogCancelable
import com.telvilia.mobile.domain.webview.common.WebViewLogger
import com.telvilia.mobile.domain.webview.common.WebViewLogger.WebViewEvent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup

open class EcommerceWebChromeClient(
    private val context: Context
) : WebChromeClient(), IWebViewDialogCancelable {

    /**
     * Each alert or confirm overwrites this field, so only the latest popup can be dismissed
     * through cancelDialog.
     */
    private var dialogFragment: RdsFixDialogFragment? = null
    var webChromeClientAction: IWebChromeClientAction? = null

    /**
     * Does nothing when no popup is held, and clears the field so a second call also does nothing.
     */
    override fun cancelDialog() {
        dialogFragment?.dismiss()
        dialogFragment = null
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // With an action set, its return value alone decides whether the new window is handled.
        webChromeClientAction?.let {
            return it.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    override fun onHideCustomView() {
        // Without an action, hiding a custom view has no effect here.
        webChromeClientAction?.onHideCustomView()
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        WebViewLogger.logEvent(WebViewEvent.JsAlert, url)
        // If showing the popup throws BadTokenException, for example because the context's window
        // is gone, the result is cancelled so the page's alert call does not wait on an answer.
        try {
            val buttonLeft = context.getString(android.R.string.ok)
            dialogFragment = RdsPopup.DefaultBuilder(closeIconType = CloseIconType.NONE, message = message, positiveButtonText = buttonLeft, positiveButtonClickListener = { _, dialog ->
                dialog.dismiss()
                result.confirm()
            }).build().apply {
                // Because the popup can't be cancelled, the OK button is the only way to close it,
                // and that button always confirms the result.
                setCancelable(false)
                dialogFragment = this
                showWithDefaultTag(context)
            }
        } catch (e: WindowManager.BadTokenException) {
            L.d(javaClass.simpleName, e)
            result.cancel()
        }
        // Returning true tells WebView that this client answers the result, so no default dialog
        // is shown.
        return true
    }

    override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Returning true when no Activity is found or it is finishing keeps the default leave-page
        // dialog from opening on a closing screen.
        val activity = ActivityUtil.findActivity(view.context) ?: return true
        if (activity.isFinishing) {
            return true
        }
        return super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
        WebViewLogger.logEvent(WebViewEvent.JsConfirm, url)
        try {
            val buttonLeft = context.getString(android.R.string.ok)
            val buttonRight = context.getString(android.R.string.cancel)
            // OK confirms and Cancel cancels, so the page's confirm() returns true or false.
            dialogFragment = RdsPopup.DefaultBuilder(closeIconType = CloseIconType.NONE, message = message, positiveButtonText = buttonLeft, positiveButtonClickListener = { _, dialog ->
                dialog.dismiss()
                result.confirm()
            }, negativeButtonText = buttonRight, negativeButtonClickListener = { _, dialog ->
                dialog.dismiss()
                result.cancel()
            }).build().apply {
                setCancelable(false)
                dialogFragment = this
                showWithDefaultTag(context)
            }
        } catch (e: WindowManager.BadTokenException) {
            L.d(javaClass.simpleName, e)
            result.cancel()
        }
        return true
    }

    fun setWebChromeClientAction(action: IWebChromeClientAction?) {
        this.webChromeClientAction = action
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // 로딩바 처리는 하지 않음.
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // This form passes null as the orientation so the action can tell it apart from an
        // explicit request.
        webChromeClientAction?.onShowCustomView(view, null, callback)
    }

    override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
        webChromeClientAction?.onShowCustomView(view, requestedOrientation, callback)
    }

    /**
     * Same delegation as onCreateWindow, and the platform default shows no chooser.
     */
    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
        webChromeClientAction?.let {
            return it.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        request?.grant(request.resources)
    }
}
