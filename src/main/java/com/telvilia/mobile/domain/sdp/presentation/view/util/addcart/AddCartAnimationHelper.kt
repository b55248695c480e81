/*
 * Drives a single add-to-cart animation dialog: startAnimation shows a new dialog through
 * TouchHookDispatcher, and completeAnimation or cancelAnimation then play the end or cancel
 * animation on the dialog most recently started.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart

import android.content.Context
import android.content.DialogInterface

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog

class AddCartAnimationHelper(
    private val context: Context
) : AddCartAnimation {
    private var dialog: CartAnimationDialog? = null

    override fun startAnimation(atcAnimationDirection: CartAnimationDialog.AtcAnimationDirection) {
        // Dismissing the previous dialog first keeps only one dialog from this helper on screen;
        // complete and cancel calls made before any start do nothing.
        dialog?.dismiss()

        dialog = CartAnimationDialog(context, atcAnimationDirection).also {
            TouchHookDispatcher.showDialog(it)
        }
    }

    override fun completeAnimation(dismissListener: DialogInterface.OnDismissListener) {
        dialog?.playEndAnimation(dismissListener)
    }

    override fun cancelAnimation() {
        dialog?.playCancelAnimation(null)
    }
}
