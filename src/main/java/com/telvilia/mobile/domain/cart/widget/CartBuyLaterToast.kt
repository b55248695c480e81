/*
 * A long-duration toast with a custom layout, pinned to the bottom across the full width, whose
 * text is set per call through showMessage.
 */
package com.telvilia.mobile.domain.cart.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.telvilia.mobile.design.internal.Utils
import com.telvilia.mobile.domain.cart.R

class CartBuyLaterToast(private val context: Context?) : Toast(context) {
    private var toastView: View? = null
    private var messageView: TextView? = null

    init {
        // With a null context no view is inflated or positioned, and messageView stays null.
        if (context != null) {
            toastView = LayoutInflater.from(context).inflate(R.layout.cart_buy_later_list_popup_toast, null)
            messageView = toastView?.findViewById(R.id.text_view)
            setView(toastView)

            // Fills the width and sits 72 dp up from the bottom edge.
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, Utils.dpToPx(context, 72))
            duration = LENGTH_LONG
        }
    }

    fun showMessage(message: String?): CartBuyLaterToast {
        // A null or blank message shows nothing, and this is returned either way so calls can be
        // chained.
        if (!message.isNullOrBlank()) {
            messageView?.text = message
            show()
        }

        return this
    }
}
