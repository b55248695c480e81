/*
 * Shows a non-dismissable guide dialog about channel settings, built from one inflated layout that
 * holds a confirm and a cancel button. createView inflates the content, makes the cancel button
 * close the dialog and wraps everything in a platform Dialog. The caller adds the confirm action
 * through setConfirmClickListener, which only takes effect once createView has found the confirm
 * button.
 */
package com.telvilia.mobile.domain.notification.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog
import com.telvilia.mobile.domain.notification.R

/**
 * 채널 설정 안내 다이얼로그.
 */
class ChannelSettingGuideDialog constructor(context: Context) : CommonAlertDialog(context) {

    private lateinit var contentView: View
    private var confirmButton: Button? = null
    private var cancelButton: Button? = null

    override fun createView(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.nc_dialog_channel_setting, null)
        confirmButton = contentView.findViewById(R.id.confirmButtonText)
        // The click lambda reads dialog only when tapped, so assigning dialog a few lines below is
        // early enough.
        cancelButton = contentView.findViewById(R.id.cancelButtonText) as Button?
        cancelButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { dialog.dismiss() }
        }

        dialog = Dialog(context).apply {
            // Outside touches and the back key both leave the dialog open, so it closes through
            // its buttons or code.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setContentView(contentView)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    fun setConfirmClickListener(listener: View.OnClickListener) {
        // Quietly does nothing while confirmButton is null, either before createView or when the
        // layout lacks that id.
        confirmButton?.let { button ->
            ClickHookDispatcher.setOnClickListener(button) { view -> listener.onClick(view) }
        }
    }
}
