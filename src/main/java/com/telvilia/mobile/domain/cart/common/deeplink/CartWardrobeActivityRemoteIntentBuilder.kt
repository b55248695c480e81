/*
 * Builds the remote intent that opens the cart wardrobe screen from its deep link, carrying the
 * vendor item id to scroll to and an optional popup flag. The key constants match the extras
 * CartWardrobeActivity reads, and VALUE_POPUP_CHECKOUT, compared ignoring case, is the only pop_up
 * value that makes that screen show its checkout popup.
 */
package com.telvilia.mobile.domain.cart.common.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class CartWardrobeActivityRemoteIntentBuilder private constructor() {
    companion object {
        const val KEY_SCROLL_TO_VENDOR_ITEM_ID: String = "scroll_to_vendor_item_id"
        const val KEY_POPUP: String = "pop_up"
        const val VALUE_POPUP_CHECKOUT: String = "checkout"
        /**
         * A getter, so each access returns a new builder.
         */
        val newBuilder: CartWardrobeActivityRemoteIntentBuilder.IntentBuilder
            get() {
                return CartWardrobeActivityRemoteIntentBuilder.IntentBuilder(CartIntentLinkInfo.CART_WARDROBE.deepLink)
            }
    }

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<CartWardrobeActivityRemoteIntentBuilder.IntentBuilder>(link) {
        /**
         * Defaults to 0, the same value CartWardrobeActivity falls back to when the extra is
         * missing.
         */
        private var scrollToVendorItemId: Long? = 0L
        private var popUp: String? = null

        protected override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_SCROLL_TO_VENDOR_ITEM_ID, scrollToVendorItemId)
            intent.putExtra(KEY_POPUP, popUp)
        }

        fun setPopUp(value: String?): CartWardrobeActivityRemoteIntentBuilder.IntentBuilder {
            this.popUp = value
            return this
        }

        fun setScrollToVendorItemId(value: Long?): CartWardrobeActivityRemoteIntentBuilder.IntentBuilder {
            this.scrollToVendorItemId = value
            return this
        }
    }
}
