/*
 * Builds livestream popups through two mutable builders nested in an otherwise empty class. One
 * builder is for a popup with a title, message and optional icon or content view; the other is for
 * a popup driven by a supplied content view and popup id. Each builder keeps every option in a
 * constructor property with a default, and chained setters can overwrite some of them. Values are
 * read only when build is called, which passes them to the matching fragment factory and then
 * attaches the close, positive and negative listeners to the returned fragment. Unless replaced,
 * closing dismisses the popup and neither button has a listener.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.view.View
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment

/**
 * Holds no state of its own; it only groups the two builders, which are reached as
 * LivePopup.DefaultBuilder and LivePopup.CustomBuilder.
 */
class LivePopup {
    /**
     * Some options have no setter here, such as cancelable, iconResId, extraFlags, contentView and
     * the positive button settings, so they can only be given as constructor arguments; otherwise
     * their defaults are passed to the fragment unchanged.
     */
    class DefaultBuilder(
        private var title: CharSequence = "",
        private var closeIconType: CloseIconType = CloseIconType.BLACK,
        private var closeListener: ((View?, RdsPopupFragment) -> Unit)? = { _, popup -> popup.dismiss() },
        private var cancelable: Boolean = false,
        private var message: CharSequence = "",
        private var iconResId: Int = -1,
        private var extraFlags: Int = 0,
        private var contentView: View? = null,
        private var positiveButtonText: CharSequence = "",
        private var positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
        private var positiveListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var negativeButtonText: CharSequence = "",
        private var negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
        private var negativeListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var buttonLayoutOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL
    ) {
        fun setTitle(title: CharSequence) = apply { this.title = title }

        fun setCloseIconType(closeIconType: CloseIconType) = apply { this.closeIconType = closeIconType }

        fun setMessage(message: CharSequence) = apply { this.message = message }

        fun setNegativeButtonStyle(negativeButtonType: NegativeButtonStyle) = apply {
            this.negativeButtonStyle = negativeButtonType
        }

        // A null text is stored as an empty string, so the fragment always receives a non-null
        // CharSequence for the negative button.
        fun setNegativeButtonText(negativeButtonText: CharSequence?) = apply {
            this.negativeButtonText = negativeButtonText ?: ""
        }

        fun setNegativeListener(listener: (View?, RdsPopupFragment) -> Unit) = apply {
            this.negativeListener = listener
        }

        // Each call creates a new fragment from the values held at that moment, so one builder can
        // produce several popups, and setters called afterwards do not reassign anything in
        // fragments already built.
        fun build(): RdsFixDialogFragment {
            val dialogFragment = LiveDefaultPopupFragment.create(
                title = title,
                message = message,
                closeIconType = closeIconType,
                cancelable = cancelable,
                positiveText = positiveButtonText,
                positiveButtonStyle = positiveButtonStyle,
                negativeText = negativeButtonText,
                negativeButtonStyle = negativeButtonStyle,
                buttonLayoutOrientation = buttonLayoutOrientation,
                iconResId = iconResId,
                flags = extraFlags,
                contentView = contentView
            )
            // Listeners are set on the created fragment rather than passed to create, and a null
            // positive or negative listener is forwarded as it is.
            dialogFragment.setCancelListener(closeListener)
            dialogFragment.setPositiveListener(positiveListener)
            dialogFragment.setNegativeListener(negativeListener)
            return dialogFragment
        }
    }

    /**
     * Unlike DefaultBuilder, it carries no title, message, icon or cancelable flag, and its close
     * icon defaults to NONE rather than BLACK; popupId defaults to 0 and can only be set through
     * the constructor.
     */
    class CustomBuilder(
        private var popupId: Int = 0,
        private var contentView: View? = null,
        private var closeIconType: CloseIconType = CloseIconType.NONE,
        private var closeListener: ((View?, RdsPopupFragment) -> Unit)? = { _, popup -> popup.dismiss() },
        private var positiveButtonText: CharSequence = "",
        private var positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
        private var positiveListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var negativeButtonText: CharSequence = "",
        private var negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
        private var negativeListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var buttonLayoutOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL
    ) {
        fun setContentLayoutView(contentLayoutView: View) = apply {
            this.contentView = contentLayoutView
        }

        fun setCloseIconType(closeIconType: CloseIconType) = apply { this.closeIconType = closeIconType }

        fun setPositiveButtonStyle(positiveButtonStyle: PositiveButtonStyle) = apply {
            this.positiveButtonStyle = positiveButtonStyle
        }

        fun setNegativeButtonStyle(negativeButtonType: NegativeButtonStyle) = apply {
            this.negativeButtonStyle = negativeButtonType
        }

        // Uses the same null-to-empty mapping as DefaultBuilder.
        fun setNegativeButtonText(negativeButtonText: CharSequence?) = apply {
            this.negativeButtonText = negativeButtonText ?: ""
        }

        fun setNegativeListener(listener: (View?, RdsPopupFragment) -> Unit) = apply {
            this.negativeListener = listener
        }

        // The close listener reaches the fragment twice: once as closeIconListener in create and
        // again as the cancel listener below.
        fun build(): RdsFixDialogFragment {
            val dialogFragment = LiveCustomPopupFragment.create(
                closeIconType = closeIconType,
                closeIconListener = closeListener,
                positiveText = positiveButtonText,
                positiveButtonStyle = positiveButtonStyle,
                negativeText = negativeButtonText,
                negativeButtonStyle = negativeButtonStyle,
                buttonLayoutOrientation = buttonLayoutOrientation,
                popupId = popupId,
                contentView = contentView
            )
            dialogFragment.setCancelListener(closeListener)
            dialogFragment.setPositiveListener(positiveListener)
            dialogFragment.setNegativeListener(negativeListener)
            return dialogFragment
        }
    }
}
