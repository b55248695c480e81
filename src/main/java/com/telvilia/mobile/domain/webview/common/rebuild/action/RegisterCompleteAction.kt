/*
 * Reacts to a registration-complete callback URL by checking it for result codes. A URL containing
 * RET0000 goes to the view's onJoinUsSuccess. RET0003, RET0004 or RET0005 show a dialog whose
 * button opens login, and any other URL shows a dialog whose button goes back. The dialog text is
 * the URL-decoded rMessage value, or the localized failure string when that value is absent or
 * cannot be decoded.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.Context
import android.content.DialogInterface

import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil

import java.net.URLDecoder
import java.util.regex.Pattern

class RegisterCompleteAction(
    private val webviewFragmentView: EcommerceWebviewFragmentView, 
    private val url: String,
    private val context: Context
) : IWebviewAction {

    override fun action(): Boolean {
        val errorMessageDefault = context.resources.getString(R.string.msg_result_fail)
        val errorMessage = extractRMessage(url, errorMessageDefault)
        when {
            // These are plain substring tests on the whole URL, so the order decides ties: a URL
            // containing both RET0000 and RET0003 takes this branch.
            url.contains("RET0000") -> webviewFragmentView.onJoinUsSuccess(url)
            url.contains("RET0003") || url.contains("RET0004") || url.contains("RET0005") -> showLoginDialog(errorMessage)
            else -> showErrorDialog(errorMessage)
        }
        return true
    }

    private fun extractRMessage(url: String, defaultMessage: String): String {
        var errorMessage = defaultMessage
        // Lazily captures everything after rMessage= up to the next & or the end of input. For a
        // URL ending in rMessage=Try%20again&x=1 the group is Try%20again, which decodes to Try
        // again.
        val pattern = Pattern.compile("rMessage=(.*?)(&|\$)", Pattern.DOTALL or Pattern.MULTILINE)
        val matcher = pattern.matcher(url)
        if (matcher.find()) {
            try {
                errorMessage = URLDecoder.decode(matcher.group(1), "UTF-8")
            } catch (e: Exception) {
                L.d(TAG, e.message, e)
            }
        }
        return errorMessage
    }

    private fun showErrorDialog(message: String) {
        val listener = DialogInterface.OnClickListener { _, _ -> webviewFragmentView.onBack() }
        CommonDialog.showAlertMixed(ActivityUtil.findActivity(context), null, message, R.string.str_identify, -1, listener)
    }

    private fun showLoginDialog(message: String) {
        val listener = DialogInterface.OnClickListener { _, _ -> webviewFragmentView.loadLoginActivity("FINISH_ANIMATION", true, null) }
        CommonDialog.showAlertMixed(ActivityUtil.findActivity(context), null, message, R.string.str_identify, -1, listener)
    }

    companion object {
        const val TAG = "RegisterCompleteAction"
    }
}
