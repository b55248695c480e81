/*
 * Builds a text popup dialog fragment with a title, message and up to two buttons, configured only
 * through the companion factory. create() makes a fresh instance and forwards each argument to an
 * inherited setter in one apply block, so callers set only what differs from the defaults. Unlike
 * the custom popup it takes no content layout or cancel listener, but adds gravity, closeable and
 * actionAreaVisible. The dialog is a plain platform Dialog whose window is made to wrap its
 * content when the fragment starts.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LiveDefaultPopupFragment : Hilt_LiveDefaultPopupFragment() {

    companion object {
        /**
         * gravity defaults to -1 and is passed to setGravity as is; closeable and
         * actionAreaVisible both default to false, so callers must opt in to either.
         */
        fun create(
            title: CharSequence = "",
            message: CharSequence = "",
            gravity: Int = -1,
            closeIconType: CloseIconType = CloseIconType.NONE,
            closeable: Boolean = false,
            positiveButtonText: CharSequence = "",
            positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            negativeButtonText: CharSequence = "",
            negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
            actionAreaVisible: Boolean = false,
            buttonOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
            @LayoutRes buttonLayoutRes: Int = 0,
            footerView: View? = null
        ): LiveDefaultPopupFragment = LiveDefaultPopupFragment().apply {
            setTitle(title)
            setMessage(message)
            setGravity(gravity)
            setCloseIconType(closeIconType)
            setCloseable(closeable)
            setPositiveButtonText(positiveButtonText)
            setPositiveButtonStyle(positiveButtonStyle)
            setNegativeButtonText(negativeButtonText)
            setNegativeButtonStyle(negativeButtonStyle)
            setActionAreaVisible(actionAreaVisible)
            setButtonOrientation(buttonOrientation)
            setButtonLayoutRes(buttonLayoutRes)
            setFooterView(footerView)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the superclass dialog only when the fragment has no context; otherwise a
        // plain Dialog is created on that context.
        return context?.run { Dialog(this) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs after the base onStart has shown the dialog, so the window is there to resize; a
        // null dialog or window simply leaves the size as it is.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
