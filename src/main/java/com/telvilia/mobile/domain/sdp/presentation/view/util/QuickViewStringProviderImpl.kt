/*
 * Supplies the quick view add-to-cart snackbar messages and the go-to-cart label, each read from
 * its own string resource through the given Context. Only the maximum-limit message takes an
 * argument.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import com.telvilia.mobile.domain.sdp.R

/**
 * Strings resolve against this context's current configuration, so they follow its locale.
 */
class QuickViewStringProviderImpl(private val context: Context) : QuickViewStringResourceProvider {
    override fun getAddToCartSnackBarMessageFirstTime(): String {
        return context.getString(R.string.quick_view_add_cart_message_first_time)
    }

    override fun getAddToCartSnackBarMessageAdditionalAdded(): String {
        return context.getString(R.string.quick_view_add_cart_message_repeat)
    }

    override fun getAddToCartSnackBarMessageOOSError(): String {
        return  context.getString(R.string.quick_view_add_cart_message_oos_error)
    }

    override fun getAddToCartSnackBarMessageLimitOfHundred(): String {
        return  context.getString(R.string.quick_view_add_cart_message_limit_of_hundred)
    }

    override fun getAddToCartSnackBarMessageLimitOfMaximum(maximumCount: String): String {
        // maximumCount is a format argument; the resource needs a matching placeholder for it to
        // appear.
        return context.getString(R.string.quick_view_add_cart_message_limit_of_max, maximumCount)
    }

    override fun getSnackBarMessageTempError(): String {
        return  context.getString(R.string.quick_view_add_cart_message_temp_error)
    }

    override fun getGoToCartActionString(): String {
        // The go-to-cart action reuses the general move string rather than a quick view specific
        // one.
        return context.getString(R.string.move)
    }
}
