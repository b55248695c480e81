/*
 * Builds a popup dialog fragment whose body comes from a layout resource and is configured only
 * through the companion factory. create() makes a fresh instance and passes every argument to an
 * inherited setter inside one apply block, so callers name only the values they need and the
 * defaults fill in the rest. The dialog is a plain platform Dialog, and onStart resizes its window
 * to wrap its content once the base class has started it.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LiveCustomPopupFragment : Hilt_LiveCustomPopupFragment() {

    companion object {
        /**
         * Each argument goes to its setter unchanged, in the order listed; cancelListener is
         * applied last and receives both the View and the Dialog.
         */
        fun create(
            @LayoutRes layoutRes: Int = R.layout.live_popup_custom_content,
            closeIconType: CloseIconType = CloseIconType.NONE,
            cancelListener: ((View, Dialog) -> Unit)? = null,
            positiveButtonText: CharSequence = "",
            positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            negativeButtonText: CharSequence = "",
            negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
            buttonOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
            @LayoutRes buttonLayoutRes: Int = 0,
            footerView: View? = null
        ): LiveCustomPopupFragment = LiveCustomPopupFragment().apply {
            setLayoutRes(layoutRes)
            setCloseIconType(closeIconType)
            setPositiveButtonText(positiveButtonText)
            setPositiveButtonStyle(positiveButtonStyle)
            setNegativeButtonText(negativeButtonText)
            setNegativeButtonStyle(negativeButtonStyle)
            setButtonOrientation(buttonOrientation)
            setButtonLayoutRes(buttonLayoutRes)
            setFooterView(footerView)
            setCancelListener(cancelListener)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a context, a bare Dialog is built on it, so its look comes only from that context;
        // with no context yet, the superclass dialog is used instead.
        return context?.run { Dialog(this) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Must follow super.onStart so the window exists; if the dialog or window is null the
        // resize is skipped without error.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
