/*
 * Prepares a launch intent for the seller collection detail deep link. createIntentBuilder binds a
 * builder to that link, and chained setters store five optional strings. configureIntent later
 * copies them into the Intent as extras under fixed keys and registers a
 * ContributionIntentProvider created with false. configureIntent reads the fields at the moment it
 * runs, so every setter call must come before it.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.intentbuilder

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerIntentLinkInfo

object SellerCollectionDetailRemoteIntentBuilder {

    fun createIntentBuilder(): IntentBuilder = IntentBuilder(SellerIntentLinkInfo.SELLER_COLLECTION_DETAIL_PAGE.deepLink)

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var title: String? = null
        private var vendorId: String? = null
        private var collectionId: String? = null
        private var requestUri: String? = null
        private var cdpEntryType: String? = null

        override fun configureIntent(intent: Intent) {
            addProvider(ContributionIntentProvider(false))
            // The extra keys are plain literals that the receiving screen must read with identical
            // spelling. A field that was never set is still written, as a null String extra.
            intent.putExtra("title", title)
            intent.putExtra("collectionId", collectionId)
            intent.putExtra("vendorId", vendorId)
            intent.putExtra("requestUri", requestUri)
            intent.putExtra("cdpEntryType", cdpEntryType)
        }

        fun setTitle(title: String?): IntentBuilder {
            this.title = title
            return this
        }

        fun setVendorId(vendorId: String?): IntentBuilder {
            this.vendorId = vendorId
            return this
        }

        fun setCollectionId(collectionId: String?): IntentBuilder {
            this.collectionId = collectionId
            return this
        }

        fun setRequestUri(requestUri: String?): IntentBuilder {
            this.requestUri = requestUri
            return this
        }

        fun setCdpEntryType(cdpEntryType: String?): IntentBuilder {
            this.cdpEntryType = cdpEntryType
            return this
        }
    }
}
