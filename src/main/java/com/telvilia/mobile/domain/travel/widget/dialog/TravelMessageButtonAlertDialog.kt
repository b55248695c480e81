/*
 * Shows a single-button alert dialog built from a view binding and reports user actions to an
 * optional OnDialogListener. createView inflates the layout, wraps its root in a dialog that
 * ignores outside touches, and wires the close and confirm views so each notifies the listener
 * before calling dismiss(). The text setters write into the bound views and return the dialog so
 * calls can be chained.
 */
package com.telvilia.mobile.domain.travel.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.dialog.CommonAlertDialog
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.travel.databinding.TravelCommonDialogSingleButtonBinding

class TravelMessageButtonAlertDialog(context: Context) : CommonAlertDialog(context) {
    private var listener: OnDialogListener? = null

    /**
     * Assigned only in createView, so the text setters throw an uninitialized-property error if
     * called before it has run.
     */
    lateinit var binding: TravelCommonDialogSingleButtonBinding

    override fun createView(context: Context) {
        binding = TravelCommonDialogSingleButtonBinding.inflate(LayoutInflater.from(context))
        dialog = CommonDialog.createViewDialog(context, binding.root)
        dialog.setCanceledOnTouchOutside(false)

        ClickHookDispatcher.setOnClickListener(binding.dialogClose) {
            listener?.onCloseButtonClick()
            dismiss()
        }

        ClickHookDispatcher.setOnClickListener(binding.confirmLayout) {
            listener?.onConfirmButtonClick()
            dismiss()
        }

        // The back key dismisses the dialog; every key event is consumed.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            true
        }

        // Cancellation goes through the same dismiss() call as the close and confirm buttons.
        dialog.setOnCancelListener {
            dismiss()
        }

        dialog.setOnDismissListener {
            listener?.onDialogDismiss()
        }
    }

    /**
     * A null argument leaves the current text unchanged; the dialog itself is returned in both
     * cases.
     */
    fun setTitleText(title: String?): TravelMessageButtonAlertDialog {
        title?.also {
            binding.dialogMessage.text = it
        }
        return this
    }

    fun setMessageText(message: String?): TravelMessageButtonAlertDialog {
        message?.also {
            binding.dialogTitle.text = it
        }
        return this
    }

    interface OnDialogListener {
        fun onCloseButtonClick()
        fun onConfirmButtonClick()
        fun onDialogDismiss()
    }
}
