/*
 * Builds and shows checkout dialogs from server-supplied view objects. createAlertDialog turns a
 * SystemAlertVO into an unshown AlertDialog through the Popup builder. It maps each button's
 * gravity to a positive, negative or neutral slot and routes clicks through one shared listener,
 * while createButtonInfo chooses filled or text styling for those buttons. showSystemAlert does
 * the same gravity mapping on PopupDialog and shows the dialog at once, and showCustomPopup
 * renders a PopupDataVO into a custom view. Both show functions bind the dialog to the context
 * when it is a LifecycleOwner, and all three do nothing, or return null, for a null receiver.
 */
package com.telvilia.mobile.domain.order.util

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner

import com.telvilia.mobile.design.dialog.DialogButtonInfo
import com.telvilia.mobile.design.dialog.DialogButtonStyle
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.design.dialog.v2.ButtonStyle
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.dialog.v2.extension.bindLifecycle
import com.telvilia.mobile.design.dialog.v2.extension.customView
import com.telvilia.mobile.design.dialog.v2.extension.onCancel
import com.telvilia.mobile.design.dialog.v2.extension.onDismiss
import com.telvilia.mobile.design.dialog.v2.extension.setButtonArrangement
import com.telvilia.mobile.design.dialog.v2.extension.setButtonStyle
import com.telvilia.mobile.design.dialog.v2.view.base.ButtonArrangement
import com.telvilia.mobile.domain.order.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.order.dto.PopupDataVO
import com.telvilia.mobile.domain.order.dto.SystemAlertVO
import com.telvilia.mobile.domain.order.view.CustomizeDialogView

/**
 * Gravity values a button VO may carry, compared after uppercasing; a blank gravity counts as
 * RIGHT.
 */
const val LEFT = "LEFT"
const val MIDDLE = "MIDDLE"
const val RIGHT = "RIGHT"

fun createButtonInfo(
    buttonText: String,
    buttonStyle: DialogButtonStyle,
    clickListener: DialogInterface.OnClickListener?,
    isTextButton: Boolean
): DialogButtonInfo {
    // The caller's flag wins in either direction: PRIMARY with isTextButton true becomes
    // TEXT_PRIMARY, and TEXT_BASIC with false becomes BASIC; every other style passes through
    // unchanged.
    val style = if (isTextButton) {
        when (buttonStyle) {
            DialogButtonStyle.BASIC -> DialogButtonStyle.TEXT_BASIC
            DialogButtonStyle.PRIMARY -> DialogButtonStyle.TEXT_PRIMARY
            else -> buttonStyle
        }
    } else {
        when (buttonStyle) {
            DialogButtonStyle.TEXT_BASIC -> DialogButtonStyle.BASIC
            DialogButtonStyle.TEXT_PRIMARY -> DialogButtonStyle.PRIMARY
            else -> buttonStyle
        }
    }
    return DialogButtonInfo.newDialogButton(buttonText, style, clickListener)
}

/**
 * The dialog is built but not shown, so the caller decides when to show it.
 */
fun SystemAlertVO?.createAlertDialog(
    context: Context,
    clickListener: DialogButtonClickListener<CheckoutCommonButton>?
): AlertDialog? = this?.let {
    // A missing flag means text-style buttons, because the flag is inverted when it is passed to
    // createButtonInfo.
    val isRectangleButton = it.isRectangleButton ?: false
    val v = Popup.with(context)
    // Turns literal backslash-n sequences from the VO into real line breaks.
    v.setTitle(CheckoutUtils.getStringFromVO(it.title, false).replace("\\n", "\n"))
    v.setMessage(CheckoutUtils.getStringFromVO(it.message, false).replace("\\n", "\n"))
    it.buttons?.let { buttons ->
        val listener = object : AlertDialogButtonClickListener<CheckoutCommonButton>() {
            override fun onButtonClick(di: DialogInterface?, which: Int, button: CheckoutCommonButton) {
                clickListener?.onButtonClick(di, which, button)
            }
        }

        buttons.forEach { button ->
            val buttonText = CheckoutUtils.getStringFromVO(button.title, false)
            // Buttons with empty text are skipped and take no slot.
            if (TextUtils.isEmpty(buttonText)) return@forEach
            // Gravity is case-insensitive, so "left" picks the negative slot; blank defaults to
            // RIGHT and an unknown value drops the button; a later button with the same gravity is
            // set on that slot after the earlier one.
            val gravity = if (!TextUtils.isEmpty(button.gravity)) button.gravity?.uppercase() else RIGHT
            when (gravity) {
                RIGHT -> {
                    listener.setPositiveButton(button)
                    v.setPositiveButton(createButtonInfo(buttonText, DialogButtonStyle.PRIMARY, listener, isRectangleButton.not()))
                }

                LEFT -> {
                    listener.setNegativeButton(button)
                    v.setNegativeButton(createButtonInfo(buttonText, DialogButtonStyle.PRIMARY, listener, isRectangleButton.not()))
                }

                MIDDLE -> {
                    listener.setNeutralButton(button)
                    v.setNeutralButton(createButtonInfo(buttonText, DialogButtonStyle.BASIC, listener, isRectangleButton.not()))
                }

                else -> Unit
            }
        }
    }

    val dialog = v.create()
    // Outside taps never close the dialog; a cancel such as a back press only dismisses it.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnCancelListener { dialog: DialogInterface ->
        dialog.dismiss()
    }

    dialog
}

/**
 * The popup view renders the data before the dialog exists, and its container becomes the dialog
 * body.
 */
fun PopupDataVO?.showCustomPopup(
    context: Context,
    dismissListener: ((PopupDialog) -> Unit)?,
    cancelOnTouchOutside: Boolean
) {
    this?.let {
        val popupView = CustomizeDialogView(context)
        popupView.setPopupData(it)
        popupView.renderPopup()
        val dialog = PopupDialog(context)
        dialog.customView(view = popupView.container, showDefaultBottomSpacing = true)
        dismissListener?.let { listener ->
            dialog.onDismiss(listener)
        }
        dialog.cancelOnTouchOutside(cancelOnTouchOutside)
        // Only a context that is a LifecycleOwner can be bound; any other context shows an unbound
        // dialog.
        if (context is LifecycleOwner) {
            dialog.bindLifecycle(context)
        }
        dialog.show()

        // The interactor is installed after show; when the popup view invokes it, the dialog is
        // dismissed.
        popupView.setInteractor {
            dialog.dismiss()
        }
    }
}

/**
 * Unlike createAlertDialog, null buttons are filtered out but buttons with empty text still get a
 * slot, and each click passes its button VO to buttonListener.
 */
fun SystemAlertVO?.showSystemAlert(
    context: Context,
    buttonListener: ((CheckoutCommonButton) -> Unit)?,
    cancelListener: ((PopupDialog) -> Unit)?,
    cancelOnTouchOutside: Boolean
) {
    this?.let {
        val dialog = PopupDialog(context)
        dialog.title(text = CheckoutUtils.getStringFromVO(it.title, false).replace("\\n", "\n"))
        dialog.message(text = CheckoutUtils.getStringFromVO(it.message, false).replace("\\n", "\n"))

        it.buttons?.filterNotNull()?.forEach { button ->
            val buttonText = CheckoutUtils.getStringFromVO(button.title, false)

            // Same mapping as createAlertDialog: case-insensitive, blank means RIGHT, unknown
            // values are ignored.
            when (if (!TextUtils.isEmpty(button.gravity)) button.gravity?.uppercase() else RIGHT) {
                RIGHT -> {
                    dialog.positiveButton(text = buttonText) {
                        buttonListener?.invoke(button)
                    }
                }

                LEFT -> {
                    dialog.negativeButton(text = buttonText) {
                        buttonListener?.invoke(button)
                    }
                }

                MIDDLE -> {
                    dialog.neutralButton(text = buttonText) {
                        buttonListener?.invoke(button)
                    }
                }

                else -> Unit
            }
        }

        dialog.cancelOnTouchOutside(cancelOnTouchOutside)
        cancelListener?.let { listener ->
            dialog.onCancel(listener)
        }

        if (context is LifecycleOwner) {
            dialog.bindLifecycle(context)
        }

        // Only an explicit true switches to tiled rectangle buttons; null or false keeps the
        // dialog's default arrangement and style.
        if (it.isRectangleButton == true) {
            dialog.setButtonArrangement(ButtonArrangement.TILING)
            dialog.setButtonStyle(ButtonStyle.RECTANGLE)
        }
        dialog.show()
    }
}
