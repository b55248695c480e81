/*
 * Builds an Intent for the ad landing screen. newBuilder seeds an IntentBuilder with the deep link
 * from AdLandingIntentLinkInfo, callers chain setters, and putExtras copies the stored values into
 * the Intent under the EXTRA_ keys in the companion. Setters can run in any order, and a repeated
 * call overwrites the earlier value; only putExtras reads the fields. Unset string and number
 * fields stay null but are still written, so the key is present with a null value, while
 * isHiddenGnb falls back to false.
 */
package com.telvilia.mobile.domain.advertising.common.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider

class AdLandingRemoteIntentBuilder {

    /**
     * These are the key names putExtras writes under, so a screen reading the extras must use the
     * same strings.
     */
    companion object {
        const val EXTRA_REQUEST_URI = "requestUri"
        const val EXTRA_VENDOR_ID = "vendorId"
        const val EXTRA_VENDOR_ITEM_ID = "vendorItemId"
        const val EXTRA_PRODUCT_ID = "productId"
        const val EXTRA_ITEM_ID = "itemId"
        const val EXTRA_TEST_VERSION_NAME = "testVersionName"
        const val EXTRA_HAS_ADD_TO_CART_BUTTON = "hasAddToCartButton"
        const val EXTRA_IS_HIDDEN_GNB = "isHiddenGnb"
        const val EXTRA_TOOLBAR_TITLE = "toolbarTitle"
        const val EXTRA_STYLE = "style"

        @JvmStatic
        fun newBuilder(): IntentBuilder {
            // Each call returns a fresh builder, so values set for one intent do not carry into
            // the next.
            return IntentBuilder(AdLandingIntentLinkInfo.ADLANDING_ACTIVITY.getDeepLink())
        }
    }

    /**
     * The link is handed to BaseRemoteIntentBuilder. Every field below keeps its value until
     * putExtras copies it into an Intent.
     */
    class IntentBuilder(private val link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var requestUri: String? = null
        private var vendorId: String? = null
        private var vendorItemId: String? = null
        private var productId: Long? = null
        private var itemId: String? = null
        private var testVersionName: String? = null
        private var hasAddToCartButton: String? = null
        private var isHiddenGnb: Boolean = false
        private var toolbarTitle: String? = null
        private var style: String? = null

        private var contributionEnabled = false

        /**
         * Like every setter below, this stores the value, replacing any earlier one, and returns
         * this same builder so calls can be chained; passing null clears the field.
         */
        fun requestUri(requestUri: String?): IntentBuilder {
            this.requestUri = requestUri
            return this
        }

        fun vendorItemId(vendorItemId: String?): IntentBuilder {
            this.vendorItemId = vendorItemId
            return this
        }

        fun productId(productId: Long?): IntentBuilder {
            this.productId = productId
            return this
        }

        fun itemId(itemId: String?): IntentBuilder {
            this.itemId = itemId
            return this
        }

        fun testVersionName(testVersionName: String?): IntentBuilder {
            this.testVersionName = testVersionName
            return this
        }

        fun hasAddToCartButton(hasAddToCartButton: String?): IntentBuilder {
            this.hasAddToCartButton = hasAddToCartButton
            return this
        }

        fun isHiddenGnb(isHiddenGnb: Boolean): IntentBuilder {
            this.isHiddenGnb = isHiddenGnb
            return this
        }

        fun toolbarTitle(toolbarTitle: String?): IntentBuilder {
            this.toolbarTitle = toolbarTitle
            return this
        }

        fun style(style: String?): IntentBuilder {
            this.style = style
            return this
        }

        /**
         * This overrides BaseRemoteIntentBuilder's putExtras. Each field is written whether or not
         * it was set, so the order of the setter calls never affects the result.
         */
        override fun putExtras(intent: Intent) {
            // A ContributionIntentProvider built from contributionEnabled is registered on the
            // base builder each time extras are written.
            withContributionProvider(ContributionIntentProvider(contributionEnabled))
            intent.putExtra(EXTRA_REQUEST_URI, requestUri)
            intent.putExtra(EXTRA_VENDOR_ID, vendorId)
            intent.putExtra(EXTRA_VENDOR_ITEM_ID, vendorItemId)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            intent.putExtra(EXTRA_ITEM_ID, itemId)
            intent.putExtra(EXTRA_TEST_VERSION_NAME, testVersionName)
            intent.putExtra(EXTRA_HAS_ADD_TO_CART_BUTTON, hasAddToCartButton)
            // This is written as a plain Boolean, so a reader gets false when isHiddenGnb was
            // never called.
            intent.putExtra(EXTRA_IS_HIDDEN_GNB, isHiddenGnb)
            intent.putExtra(EXTRA_TOOLBAR_TITLE, toolbarTitle)
            intent.putExtra(EXTRA_STYLE, style)
        }
    }
}
