/*
 * Builds and shows checkout dialogs from server data. showPopup renders a PopupDataVO inside a
 * theme-specific custom view hosted by a PopupDialog. showSystemAlert builds a title, message and
 * buttons alert from a SystemAlertVO. Both return at once on a null receiver. Both bind the dialog
 * to the hosting activity when that activity is a LifecycleOwner, and show it through
 * TouchHookDispatcher.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.util

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.design.dialog.v2.ButtonStyle
import com.telvilia.mobile.design.dialog.v2.PopupDialog
import com.telvilia.mobile.design.dialog.v2.extension.addCustomView
import com.telvilia.mobile.design.dialog.v2.extension.addOnCancelCallback
import com.telvilia.mobile.design.dialog.v2.extension.bindToLifecycle
import com.telvilia.mobile.design.dialog.v2.extension.setButtonArrangement
import com.telvilia.mobile.design.dialog.v2.extension.setButtonStyle
import com.telvilia.mobile.design.dialog.v2.view.base.ButtonArrangement
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton
import com.telvilia.mobile.domain.checkout.dto.PopupActionVOListener
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CustomizeDialogView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RluxCustomizeDialogView
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import java.util.Locale

/**
 * Button gravity keys are compared after upper-casing with Locale.ROOT. A gravity matching none of
 * them places no button.
 */
const val LEFT = "LEFT"
const val MIDDLE = "MIDDLE"
const val RIGHT = "RIGHT"

fun PopupDataVO?.showPopup(
    context: Context,
    onCancel: ((PopupDialog) -> Unit)?,
    listener: PopupActionVOListener?,
    canceledOnOutside: Boolean,
    theme: Theme
) {
    if (this == null) {
        return
    }

    // The view is filled and shown before its container is put into the dialog.
    val view = if (theme == Theme.RLUX) RluxCustomizeDialogView(context) else CustomizeDialogView(context)
    view.setPopupData(this)
    view.show()

    PopupDialog(context).apply {
        addCustomView(container = view.container, scrollable = true, noVerticalPadding = true)
        // The corner radius is applied only when the data carries one, converted to Float.
        this@showPopup.cornerRadius?.let {
            setCornerRadius(it.toFloat())
        }

        onCancel?.let {
            addOnCancelCallback(it)
        }

        setCanceledOnOutside(canceledOnOutside)
        ActivityUtil.findActivity(context)?.let {
            if (it is LifecycleOwner) {
                bindToLifecycle(it)
            }
        }

        TouchHookDispatcher.showDialog(this)
        // Cancelability is set after the dialog is shown. An isDisableCancel of true makes it
        // non-cancelable.
        setCancelableOption(!this@showPopup.isDisableCancel)

        // The interactor closes this dialog, and view actions go to the caller's listener. A null
        // listener makes actions no-ops.
        view.setInteractor { dismiss() }
        view.setActionListener {
            listener?.onAction(it)
        }
    }
}

fun SystemAlertVO?.showSystemAlert(
    context: Context,
    onButtonClick: ((CheckoutCommonButton) -> Unit)?,
    onCancel: ((PopupDialog) -> Unit)?,
    canceledOnOutside: Boolean
) {
    if (this == null) {
        return
    }

    // Literal backslash-n pairs in the server text become real line breaks, so "A\nB" displays as
    // two lines.
    val title = CheckoutUtils.getStringFromVO(this.title, false).replace("\\n", "\n")
    val message = CheckoutUtils.getStringFromVO(this.message, false).replace("\\n", "\n")
    PopupDialog(context).apply {
        setTitle(text = title)
        setMessage(text = message)

        // A null list adds no buttons, and null entries are skipped. Each click passes its own
        // button to onButtonClick.
        this@showSystemAlert.buttons?.filterNotNull()?.forEach { button ->
            val text = CheckoutUtils.getStringFromVO(button.title, false)

            // A null or empty gravity means RIGHT. For example, "left" maps to LEFT and becomes
            // the left button, while "center" matches no branch and the button is dropped.
            when (if (!TextUtils.isEmpty(button.gravity)) button.gravity?.uppercase(Locale.ROOT) else RIGHT) {
                LEFT -> setLeftButton(text = text) { onButtonClick?.invoke(button) }
                RIGHT -> setRightButton(text = text) { onButtonClick?.invoke(button) }
                MIDDLE -> setMiddleButton(text = text) { onButtonClick?.invoke(button) }
            }
        }

        setCanceledOnOutside(canceledOnOutside)
        onCancel?.let {
            addOnCancelCallback(it)
        }

        ActivityUtil.findActivity(context)?.let {
            if (it is LifecycleOwner) {
                bindToLifecycle(it)
            }
        }

        // Only an explicit true switches to tiled rectangle buttons. Null or false keeps the
        // default arrangement.
        if (this@showSystemAlert.isRectangleButton == true) {
            setButtonArrangement(ButtonArrangement.TILING)
            setButtonStyle(ButtonStyle.RECTANGLE)
        }

        // Logging models are sent while the alert is built, just before it is shown.
        CheckoutUtils.logEventModels(this@showSystemAlert.loggings)

        TouchHookDispatcher.showDialog(this)
    }
}
