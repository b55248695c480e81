/*
 * Shows an error alert for a failed web view result URL. action() first resolves the fallback
 * failure text from the fragment's resources, then takes the rMessage value from the URL,
 * URL-decodes it and shows it in an alert whose button sends the fragment view back. If the
 * fragment or its resources are unavailable, no dialog appears and action() returns false.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.DialogInterface
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.util.L
import java.net.URLDecoder
import java.util.regex.Pattern

class ErrorHandlingAction(
    private val fragmentView: EcommerceWebviewFragmentView,
    private val url: String
) : IWebviewAction {

    companion object {
        const val TAG = "ErrorHandlingAction"
    }

    private fun extractErrorMessage(message: String, defaultMessage: String): String {
        // The lazy group stops at the first '&' or the end of input. For example,
        // "fail?rMessage=Out%20of%20stock&code=3" captures "Out%20of%20stock", which decodes to
        // "Out of stock".
        val pattern = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.DOTALL or Pattern.MULTILINE)
        val matcher = pattern.matcher(message)

        var errorMessage = defaultMessage

        if (matcher.find()) {
            try {
                // A malformed escape such as "%zz" makes decode throw, and the default text is
                // kept. Decoding also turns '+' into a space.
                errorMessage = URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Exception) {
                L.d(TAG, e.message, e)
            }
        }

        return errorMessage
    }

    private fun showErrorDialog(message: String) {
        // Any button press on the alert calls onBack(), so closing the dialog also leaves the
        // page.
        val listener =
            DialogInterface.OnClickListener { di, i -> fragmentView.onBack() }

        CommonDialog.showAlertMixed(fragmentView.getFragment()?.activity, null, message, R.string.str_identify, -1, listener)
    }

    override fun action(): Boolean {
        // action() returns true only when the fallback string resolves, since the dialog needs it
        // as the default.
        fragmentView.getFragment()?.resources?.getString(R.string.msg_result_fail)?.let {
            showErrorDialog(extractErrorMessage(url, it))
            return true
        }

        return false
    }
}
