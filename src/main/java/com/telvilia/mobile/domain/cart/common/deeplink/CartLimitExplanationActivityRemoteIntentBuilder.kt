/*
 * Builds the remote intent that opens the cart limit explanation screen from its deep link,
 * carrying a source type and the selected cart item ids. Callers take a fresh builder from
 * newBuilder and chain the setters. When addExtras runs, it copies the values into the intent.
 */
package com.telvilia.mobile.domain.cart.common.deeplink

import android.content.Intent
import android.os.TransactionTooLargeException
import android.text.TextUtils

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.L

class CartLimitExplanationActivityRemoteIntentBuilder private constructor() {
    companion object {
        const val KEY_SOURCE_TYPE: String = "sourceType"
        const val KEY_SELECT_ITEM_IDS: String = "selectedCartItemIds"
        /**
         * A getter, so every access returns a new builder with its own state.
         */
        val newBuilder: CartLimitExplanationActivityRemoteIntentBuilder.IntentBuilder
            get() {
                return CartLimitExplanationActivityRemoteIntentBuilder.IntentBuilder(CartIntentLinkInfo.CART_LIMIT_EXPLANATION.deepLink)
            }
    }

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<CartLimitExplanationActivityRemoteIntentBuilder.IntentBuilder>(link) {
        private var sourceType: String? = null
        /**
         * Kept as one comma-separated string until addExtras splits it.
         */
        private var selectedItemIds: String? = null

        protected override fun addExtras(intent: Intent) {
            try {
                // Example: "12,,34," becomes ["12", "34"] because empty pieces are dropped; a null
                // string yields an empty list, which is still put.
                var selectedCartItemIds: ArrayList<String> = ArrayList<String>()
                val itemIds = selectedItemIds
                if (itemIds != null) {
                    for (s in itemIds.split(",")) {
                        if (!TextUtils.isEmpty(s)) {
                            selectedCartItemIds.add(s)
                        }
                    }
                }
                intent.putStringArrayListExtra(CartLimitExplanationActivityRemoteIntentBuilder.KEY_SELECT_ITEM_IDS, selectedCartItemIds)
                // sourceType is put even when it is null.
                intent.putExtra(CartLimitExplanationActivityRemoteIntentBuilder.KEY_SOURCE_TYPE, sourceType)
            } catch (e: TransactionTooLargeException) {
                L.d("CartLimitExplanationActivityRemoteIntentBuilder", e.message)
            }
        }

        fun setSelectedItemIds(selectedItemIds: String?): CartLimitExplanationActivityRemoteIntentBuilder.IntentBuilder {
            this.selectedItemIds = selectedItemIds
            return this
        }

        fun setSourceType(sourceType: String?): CartLimitExplanationActivityRemoteIntentBuilder.IntentBuilder {
            this.sourceType = sourceType
            return this
        }
    }
}
