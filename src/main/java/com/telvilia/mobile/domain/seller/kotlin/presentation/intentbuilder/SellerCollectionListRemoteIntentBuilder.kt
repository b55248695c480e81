/*
 * Prepares a launch intent for the seller collection list deep link, carrying a page type, title,
 * category id and search keyword. The builder starts with all fields null, and chained setters
 * fill them. configureIntent writes them as extras and adds a ContributionIntentProvider created
 * with false, so values must be set before that call.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.intentbuilder

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerIntentLinkInfo
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType

object SellerCollectionListRemoteIntentBuilder {

    fun createIntentBuilder(): IntentBuilder = IntentBuilder(SellerIntentLinkInfo.SELLER_COLLECTION_LIST_PAGE.deepLink)

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var pageType: SclpPageType? = null
        private var title: String? = null
        private var categoryId: String? = null
        private var searchKeyword: String? = null

        override fun configureIntent(intent: Intent) {
            addProvider(ContributionIntentProvider(false))
            // pageType is an enum, so it goes in through the Serializable overload of putExtra,
            // and the receiver must read it back as a serializable extra. Null is written when no
            // type was set.
            intent.putExtra("pageType", pageType)
            intent.putExtra("title", title)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("searchKeyword", searchKeyword)
        }

        fun setPageType(pageType: SclpPageType?): IntentBuilder {
            this.pageType = pageType
            return this
        }

        fun setTitle(title: String?): IntentBuilder {
            this.title = title
            return this
        }

        fun setCategoryId(categoryId: String?): IntentBuilder {
            this.categoryId = categoryId
            return this
        }

        fun setSearchKeyword(searchKeyword: String?): IntentBuilder {
            this.searchKeyword = searchKeyword
            return this
        }
    }
}
