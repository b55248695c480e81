/*
 * Wraps a cart animation dialog: show() creates and shows a fresh dialog on each call, and both
 * listener methods act only on the latest one, doing nothing before the first show().
 */
package com.telvilia.mobile.domain.sdp.redesign.utility.addcart

import android.content.Context
import android.content.DialogInterface
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog

class AddCartAnimationHelper private constructor(private val context: Context) {
    /**
     * Null until show(); each later show() replaces it rather than reusing it.
     */
    private var dialog: CartAnimationDialog? = null

    fun clearDismissListener() {
        dialog?.dismissAnimation(null)
    }

    fun setDismissListener(dismissListener: DialogInterface.OnDismissListener) {
        dialog?.setAnimationDismissListener(dismissListener)
    }

    fun show() {
        dialog = CartAnimationDialog(context)
        dialog?.show()
    }

    companion object {
        fun create(context: Context) = AddCartAnimationHelper(context)
    }
}
