/*
 * Callback contract for purchase outcomes, and a helper that shows add-cart failures inside a
 * container view.
 */
package com.telvilia.mobile.domain.livestream.player.resolver.purchase

import android.view.ViewGroup
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.rds.units.SnackBar

interface PurchaseCallback {
    fun onAddCartSuccess(product: Product, cartId: Long)
    fun onAddCartError(errorCode: String, message: String)
    fun onSubmitAddCart(product: Product, count: Int)
    fun onSubmitCheckout(product: Product, count: Int)

    companion object {
        // RET8001 and RET31416 show a localized unsupported-product SnackBar. Any other code shows
        // the server message as a toast, or nothing when the message is null or empty. A null
        // container shows nothing.
        fun showAddCartError(container: ViewGroup?, errorCode: String, message: String?) {
            container ?: return
            val stringResId = when (errorCode) {
                "RET8001",
                "RET31416" -> R.string.msg_add_cart_error_unsupported
                else -> 0
            }
            // A 0 result means no mapped resource, so the raw message is shown instead.
            if (stringResId == 0) {
                message?.takeIf { it.isNotEmpty() }?.let {
                    ToastUtil.showTextToast(container.context, it)
                }
            } else {
                SnackBar.obtain(container).setText(getLocalizedString(stringResId)).show()
            }
        }
    }
}
