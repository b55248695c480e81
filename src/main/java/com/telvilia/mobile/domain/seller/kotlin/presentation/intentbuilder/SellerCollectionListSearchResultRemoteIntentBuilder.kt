/*
 * Prepares a launch intent for the same seller collection list deep link as the general list
 * builder, but only for search results. Only a category id can be set, and configureIntent writes
 * it together with a fixed page type and a ContributionIntentProvider created with false.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.intentbuilder

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerIntentLinkInfo
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType

object SellerCollectionListSearchResultRemoteIntentBuilder {

    fun createIntentBuilder(): IntentBuilder = IntentBuilder(SellerIntentLinkInfo.SELLER_COLLECTION_LIST_PAGE.deepLink)

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var categoryId: String? = null
        private var searchKeyword: String? = null

        override fun configureIntent(intent: Intent) {
            addProvider(ContributionIntentProvider(false))
            // The page type is hard-coded rather than stored, so every intent from this builder
            // reaches the list screen as SEARCH_RESULT.
            intent.putExtra("pageType", SclpPageType.SEARCH_RESULT)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("searchKeyword", searchKeyword)
        }

        fun setCategoryId(categoryId: String?): IntentBuilder {
            this.categoryId = categoryId
            return this
        }
    }
}
