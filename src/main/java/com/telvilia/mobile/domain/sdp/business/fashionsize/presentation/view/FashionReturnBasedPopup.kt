/*
 * Builds and shows a dialog listing the title and bullet lines from a ReturnBasedPopupVO. The
 * popup layout is inflated, tagged with the VO and registered for implicit view tracking, then
 * filled with one TextView per body entry. It is wrapped in a CommonDialog and shown through
 * TouchHookDispatcher, which also sends exposure logs and wires the close button to dismiss it.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.sdp.databinding.PopupFashionReturnBasedPopupContainerViewBinding
import com.telvilia.mobile.domain.sdp.dto.ReturnBasedPopupVO
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.implicitlogging.R
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

object FashionReturnBasedPopup {

    fun show(context: Context, vo: ReturnBasedPopupVO?) {
        // Returns without showing anything when no Activity can be found from the context or the
        // Activity is finishing, so no dialog is attached to a window that is going away.
        val activity = ActivityUtil.findActivity(context) ?: return
        if (activity.isFinishing) {
            return
        }

        val inflater = LayoutInflater.from(context)
        val binding = PopupFashionReturnBasedPopupContainerViewBinding.inflate(inflater, null, false)
        // Stores the VO on the root under implicit_logging_tag before trackView registers the root
        // as "sdpReturnBasedPopup", so tracking can read it.
        binding.root.setTag(R.id.implicit_logging_tag, vo)
        ImplicitManager.getInstance().trackView(binding.root, "sdpReturnBasedPopup")
        // With a null VO the dialog still opens, with an unset title and no bullet lines.
        vo?.let {
            binding.title.renderRichTextWithFlag(it.title)
            // One LayoutParams instance is given to every bullet view, each getting an 8dp top
            // margin.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(0, Dp.toPixels(8, context), 0, 0)

            it.body?.map { bulletText ->
                val body = TextView(context)
                body.renderRichTextWithFlag(bulletText)
                body.layoutParams = layoutParams
                TextViewUtil.disableFontPadding(body)
                // Adds 4dp of extra spacing between lines, converted to pixels, with a multiplier
                // of 1.
                body.setLineSpacing(Dp.convertToPixels(context, 4).toFloat(), 1f)
                body
            }?.forEach {body ->
                binding.contents.addView(body)
            }
        }

        // createViewDialog may return null; the dialog is then never shown, no exposure log is
        // sent and the close button is never wired.
        val dialog = CommonDialog.createViewDialog(activity, binding.root)
        dialog?.let {
            TouchHookDispatcher.showDialog(it)
            ComponentLogFacade.sendExposureLogs(vo?.logging)
            ClickHookDispatcher.setOnClickListener(binding.close) { view ->
                dismissDialog(it, view)
            }
        }
    }

    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

}
