/*
 * Bridges page JavaScript to the feedback bottom sheet. Each annotated method logs the call and
 * then forwards it to the dialog, either closing it or passing on a snackbar JSON string.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import android.webkit.JavascriptInterface
import com.telvilia.mobile.domain.mycoupang.ui.view.FeedbackBottomSheetDialog
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger

class FeedbackBehaviorJavaScriptInterface(private val dialogFragment: FeedbackBottomSheetDialog) {

    companion object {
        const val JAVASCRIPT_NAME = "CoupangApp"
    }

    @JavascriptInterface
    fun closeCustomerFeedback() {
        WebViewJavaScriptLogger.logCurrentMethod()
        dialogFragment.dismissDialog()
    }

    @JavascriptInterface
    fun showSnackBar(jsonString: String?) {
        WebViewJavaScriptLogger.logCurrentMethod()
        // The string, which may be null, goes to the dialog unparsed.
        dialogFragment.showSnackBarFromJson(jsonString)
    }
}
