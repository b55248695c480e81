/*
 * Shows restock-notification dialogs for three outcomes: an opt-in prompt, a network-error popup
 * and a success notice. Each public method first resolves the Activity behind the held context and
 * returns without showing anything if there is none or it is finishing or destroyed. The two
 * layout-based dialogs inflate a layout, fill its title and text from the spannable lists in
 * RestockConfirmInfo, show it through TouchHookDispatcher and then wire its buttons through
 * ClickHookDispatcher. The opt-in dialog hands a rewritten URL to the caller's callback, while the
 * success path uses a popup carried in the result when one is present.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.dto.RestockConfirmInfo
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.spToPixels
import com.telvilia.mobile.rds.extension.PopupUtil
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.units.popup.RdsPopup

class RestockResultUiHandlerImpl(
    private val context: Context
) : RestockResultUiHandler {

    /**
     * Inflates with no parent and attachToRoot false, and returns null when the layout's root is
     * not a ViewGroup, which callers treat as a reason to show nothing.
     */
    private fun inflateLayout(activity: Activity, @LayoutRes layoutResId: Int): ViewGroup? =
        activity.layoutInflater.inflate(layoutResId, null, false) as? ViewGroup

    /**
     * Every public method calls this first and stops on null, so no dialog is attached to a
     * missing, finishing or destroyed Activity.
     */
    private fun currentActivity(): Activity? {
        val activity = ActivityUtil.activity(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        return activity
    }

    /**
     * Confirm calls confirmEnable only when restock.url is non-null; with a null URL the button
     * just dismisses the dialog.
     */
    override fun handleRestockEnable(restock: RestockConfirmInfo, confirmEnable: (String) -> Unit) {
        val activity = currentActivity() ?: return
        val dialogContentView = inflateLayout(activity, R.layout.product_detail_dialog_enable_restock) ?: return

        val title = dialogContentView.findViewById<TextView>(R.id.popup_title)
        val content = dialogContentView.findViewById<TextView>(R.id.popup_text)

        title.text = SpannedUtil.buildSpannableList(context, restock.title)
        content.text = SpannedUtil.buildSpannableList(context, restock.content)

        val dialog = CommonDialog.createViewDialog(context, dialogContentView)
        // Buttons are looked up on the content view rather than the dialog, so listeners are still
        // attached when createViewDialog returns null, and their dismiss calls are then skipped by
        // the safe call.
        dialog?.let { TouchHookDispatcher.showDialog(it) }

        val closeButton = dialogContentView.findViewById<View>(com.telvilia.mobile.commonui.R.id.close)
        val confirmButton = dialogContentView.findViewById<View>(com.telvilia.mobile.commonui.R.id.confirm)

        ClickHookDispatcher.setOnClickListener(closeButton, object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog?.dismiss()
            }
        })

        ClickHookDispatcher.setOnClickListener(confirmButton, object : View.OnClickListener {
            override fun onClick(v: View) {
                restock.url?.let {
                    // appendQueryParameter keeps the existing query, so a URL ending in path?a=1
                    // becomes path?a=1&enableNotification=true.
                    val uri = Uri.parse(it).buildUpon()
                        .appendQueryParameter("enableNotification", "true")
                        .toString()
                    confirmEnable(uri)
                }
                dialog?.dismiss()
            }
        })
    }

    override fun handleRestockFailed() {
        // The Activity found here is discarded; the check only decides whether the popup is shown.
        currentActivity() ?: return
        val contentView = TextView(context).apply {
            text = resources.getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error)
            textSize = spToPixels(6, context)
            setTextColor(getColorSafely(context, com.telvilia.mobile.commonui.R.color.rds_gray_900))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = dpToPixels(16, context)
            setPadding(padding, padding, padding, padding)
        }
        // The popup's title comes from str_identify, and its body is the TextView built above,
        // which shows the network-error message with 16dp padding on every side.
        val builder = RdsPopup.DefaultBuilder()
        builder.setTitle(context.getString(com.telvilia.mobile.commonui.R.string.str_identify))
            .setContentView(contentView)
            .build()
            .showWithDefaultTag(context)
    }

    override fun handleRestockSuccess(restock: RestockConfirmInfo) {
        val activity = currentActivity() ?: return
        val popupVO = restock.popup
        // A popup carried in the result takes priority: PopupUtil fills the builder from it, both
        // buttons only dismiss, and the method returns before the layout dialog is built.
        if (popupVO != null) {
            val dialogBuilder = RdsPopup.DefaultBuilder()
            PopupUtil.buildPopup(
                dialogBuilder,
                context,
                popupVO
            )
            dialogBuilder.setPositiveButtonClickListener { _, fragment -> fragment.dismiss() }
                .setNegativeButtonClickListener { _, fragment -> fragment.dismiss() }
                .build()
                .showWithDefaultTag(context)
            return
        }

        // Otherwise this follows the opt-in dialog's steps, but with only a confirm button, which
        // just dismisses.
        val dialogContentView = inflateLayout(activity, R.layout.product_detail_dialog_restock_success) ?: return
        val title = dialogContentView.findViewById<TextView>(R.id.popup_title)
        val content = dialogContentView.findViewById<TextView>(R.id.popup_text)

        title.text = SpannedUtil.buildSpannableList(context, restock.title)
        content.text = SpannedUtil.buildSpannableList(context, restock.content)

        val dialog = CommonDialog.createViewDialog(context, dialogContentView)
        dialog?.let { TouchHookDispatcher.showDialog(it) }
        val confirmButton = dialogContentView.findViewById<View>(com.telvilia.mobile.commonui.R.id.confirm)

        ClickHookDispatcher.setOnClickListener(confirmButton, object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog?.dismiss()
            }
        })
    }
}
