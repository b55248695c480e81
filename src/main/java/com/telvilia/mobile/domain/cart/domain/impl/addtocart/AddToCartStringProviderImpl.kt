/*
 * Supplies the add-to-cart snackbar texts from Android string resources through the
 * StringResourceProvider contract, so code that builds messages holds no Context. Each method is a
 * single getString lookup on the given Context. The methods that take an argument pass it as a
 * format argument into the resource string. Most texts come from the shared commonui resources,
 * while the network failure text is read from the cart module's own resource class. No state
 * besides the Context is held, so the methods can be called in any order.
 */
package com.telvilia.mobile.domain.cart.domain.impl.addtocart

import android.content.Context

import com.telvilia.mobile.common.util.StringResourceProvider
import com.telvilia.mobile.commonui.R

class AddToCartStringProviderImpl(private val context: Context) : StringResourceProvider {

    override fun getAddToCartSnackBarMessageAdditionalAdded(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_additional_added)
    }

    /**
     * count arrives already formatted as a String and is substituted into the resource's
     * placeholder.
     */
    override fun getAddToCartSnackBarMessageAdditionalAddedMulty(count: String): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_multy, count)
    }

    override fun getAddToCartSnackBarMessageDelete(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_delete)
    }

    override fun getAddToCartSnackBarMessageFirstTime(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_first_time)
    }

    override fun getAddToCartSnackBarMessageLimitOfHundred(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_limit_of_hundred)
    }

    override fun getAddToCartSnackBarMessageLimitOfMaxValue(maxValue: String): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_limit_of_max_value, maxValue)
    }

    override fun getAddToCartSnackBarMessageLimitOfMaximum(maximumCount: String): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_limit_of_maximum, maximumCount)
    }

    override fun getAddToCartSnackBarMessageNetworkFailed(): String {
        // This reference is fully qualified because the imported R is a different class; this text
        // lives in the cart common module's resources.
        return context.getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error)
    }

    override fun getAddToCartSnackBarMessageNoMore(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_no_more_items)
    }

    override fun getAddToCartSnackBarMessageQuantityIncreased(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_quantity_increased)
    }

    override fun getAddToCartSnackBarMessageQuantityReduced(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_quantity_reduced)
    }

}
