/*
 * Serves the add-to-cart snack bar texts required by StringResourceProvider by reading string
 * resources from the held Context; each method is a single lookup and keeps no state.
 */
package com.telvilia.mobile.commonui.interactor

import android.content.Context
import com.telvilia.mobile.common.interactor.StringResourceProvider
import com.telvilia.mobile.commonui.R

class StringResourceProviderImpl(private val context: Context) : StringResourceProvider {

    override fun getAdditionalAddedMessage(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_additional_added)
    }

    /**
     * maximumCount goes in as a format argument, so the resource needs a matching placeholder;
     * e.g. "30" is inserted as given, with no number formatting.
     */
    override fun getLimitOfMaximumMessage(maximumCount: String): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_limit_of_maximum, maximumCount)
    }

    override fun getFirstTimeMessage(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_first_time)
    }

    override fun getLimitOfHundredMessage(): String {
        return context.getString(R.string.add_to_cart_snack_bar_message_limit_of_hundred)
    }
}
