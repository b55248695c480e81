/*
 * Builds the deep-link intent for the cart limit explanation screen. The companion's factory
 * creates a builder for that link. Its setters store the selected item ids as one comma-separated
 * string, a source type and a URL, and configureIntent splits the ids into a list and writes all
 * three extras under the companion's keys.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.deeplink

import android.content.Intent
import android.os.TransactionTooLargeException
import android.text.TextUtils
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.deeplink.CartIntentLinkInfo
import com.telvilia.mobile.foundation.util.L

class CartLimitExplanationActivityRemoteIntentBuilder {

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var selectedItemIds: String? = null
        private var sourceType: String? = null
        private var url: String? = null

        /**
         * Splitting "a,,b" gives ["a", "b"]: empty pieces are skipped, pieces are not trimmed, and
         * a null id string still writes an empty list.
         */
        override fun configureIntent(intent: Intent) {
            try {
                val itemIdsStr = ArrayList<String>()
                selectedItemIds?.let {
                    for (item in it.split(",")) {
                        if (!TextUtils.isEmpty(item)) {
                            itemIdsStr.add(item)
                        }
                    }
                }
                intent.putStringArrayListExtra(KEY_SELECT_ITEM_IDS, itemIdsStr)
                intent.putExtra(KEY_SOURCE_TYPE, sourceType)
                intent.putExtra(KEY_URL, url)
            } catch (e: TransactionTooLargeException) {
                L.d("CartLimitExplanationActivityRemoteIntentBuilder", e.message)
            }
        }

        fun setSelectedItemIds(selectedItemIds: String?): IntentBuilder {
            this.selectedItemIds = selectedItemIds
            return this
        }

        fun setSourceType(sourceType: String?): IntentBuilder {
            this.sourceType = sourceType
            return this
        }

        fun setUrl(url: String?): IntentBuilder {
            this.url = url
            return this
        }
    }

    companion object {
        internal const val KEY_SOURCE_TYPE = "sourceType"
        internal const val KEY_SELECT_ITEM_IDS = "selectedCartItemIds"

        internal const val KEY_URL = "url"

        fun newIntentBuilder(): IntentBuilder {
            return IntentBuilder(CartIntentLinkInfo.CART_LIMIT_EXPLANATION.deepLink)
        }
    }
}
