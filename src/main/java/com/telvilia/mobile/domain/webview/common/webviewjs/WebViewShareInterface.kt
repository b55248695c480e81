/*
 * Opens the share dialog from page JavaScript through two showShareDialog overloads: one takes
 * plain text and a URL, the other a JSON-encoded ShareVO. Each fills the shared ShareController on
 * the calling bridge thread, calling refreshSharers and then setShareVO. It then builds a
 * DetailShareDialog wired to that controller on the UI thread and shows it through
 * TouchHookDispatcher. Nothing happens without an activity.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.webview.common.R
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class WebViewShareInterface(
    private val activity: Activity?,
    private val shareController: ShareController
) {
    companion object {
        const val JAVASCRIPT_NAME = "CoupangShare"
    }

    @JavascriptInterface
    fun showShareDialog(text: String?, url: String?) {
        val currentActivity = activity ?: return
        // A null url cancels the share, while a null text is still passed into the ShareVO.
        if (url != null) {
            val shareVO = ShareVO().apply {
                setText(text)
                setUrl(url)
            }
            shareController.refreshSharers()
            shareController.setShareVO(shareVO)
            currentActivity.runOnUiThread {
                showDefaultShareDialog(currentActivity)
            }
        }
    }

    private fun showDefaultShareDialog(currentActivity: Activity) {
        val detailShareDialog = DetailShareDialog(currentActivity, R.style.BottomSheetDialog)
        detailShareDialog.setShareController(shareController)
        TouchHookDispatcher.showDialog(detailShareDialog)
    }

    @JavascriptInterface
    fun showShareDialog(json: String?) {
        val currentActivity = activity ?: return
        if (json != null) {
            // Malformed JSON yields null and the share is dropped silently. Other Gson failures
            // are not caught here.
            val shareVO = try {
                Gson().fromJson(json, ShareVO::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            if (shareVO != null) {
                shareController.refreshSharers()
                shareController.setShareVO(shareVO)
                currentActivity.runOnUiThread {
                    showShareDialogWithOptions(currentActivity, shareVO)
                }
            }
        }
    }

    private fun showShareDialogWithOptions(currentActivity: Activity, shareVO: ShareVO) {
        val detailShareDialog = DetailShareDialog(currentActivity, R.style.BottomSheetDialog)
        detailShareDialog.setShareController(shareController)
        // Only the JSON variant forwards shareVO.options, and the text-and-URL variant leaves the
        // dialog's options unset.
        detailShareDialog.setShareOptions(shareVO.options)
        TouchHookDispatcher.showDialog(detailShareDialog)
    }
}
