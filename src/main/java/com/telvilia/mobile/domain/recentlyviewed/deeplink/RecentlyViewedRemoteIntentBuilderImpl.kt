/*
 * Collects options for the recently-viewed screen through chained setters and writes them into the
 * launch Intent when configureIntent runs. Most setters store a value in a private field and
 * return the builder. clearTop instead adds FLAG_ACTIVITY_CLEAR_TOP through the base class at
 * once. configureIntent registers a ContributionIntentProvider built from the current
 * blockContribution value and then puts seven extras, so setters must be called before it runs.
 */
package com.telvilia.mobile.domain.recentlyviewed.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder

class RecentlyViewedRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<RecentlyViewedRemoteIntentBuilder>(RecentlyViewedRemoteIntentBuilder.route().path()),
    RecentlyViewedRemoteIntentBuilder {
    /**
     * Starts false. Only blockContribution() changes it, and only to true; nothing sets it back.
     */
    private var blockContribution: Boolean = false
    private var sourceType: String? = null
    private var enableQuickMoveToRecentlyViewed: Boolean = false
    private var navigateIfEmpty: String? = null
    private var enableUiImproveV2: Boolean = false
    private var searchId: String? = null
    private var feedContinuationToken: String? = null
    private var query: String? = null

    override fun configureIntent(intent: Intent) {
        // A provider is added on each call, and it captures blockContribution as it stands at that
        // moment.
        addProvider(ContributionIntentProvider(blockContribution))
        // Null string fields are still put, so their keys exist in the extras with null values.
        intent.putExtra("sourceType", sourceType)
        intent.putExtra("enableQuickMoveToRecentlyViewed", enableQuickMoveToRecentlyViewed)
        intent.putExtra("navigateIfEmpty", navigateIfEmpty)
        intent.putExtra("enableUiImproveV2", enableUiImproveV2)
        intent.putExtra("searchId", searchId)
        intent.putExtra("feedContinuationToken", feedContinuationToken)
        intent.putExtra("query", query)
    }

    override fun enableUiImproveV2(enableUiImproveV2: Boolean): RecentlyViewedRemoteIntentBuilder {
        this.enableUiImproveV2 = enableUiImproveV2
        return this
    }

    override fun blockContribution(): RecentlyViewedRemoteIntentBuilderImpl {
        this.blockContribution = true
        return this
    }

    override fun feedContinuationToken(feedContinuationToken: String?): RecentlyViewedRemoteIntentBuilder {
        this.feedContinuationToken = feedContinuationToken
        return this
    }

    /**
     * The flag is applied immediately instead of being stored for configureIntent.
     */
    override fun clearTop(): RecentlyViewedRemoteIntentBuilderImpl {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return this
    }

    override fun enableQuickMoveToRecentlyViewed(enableQuickMoveToRecentlyViewed: Boolean): RecentlyViewedRemoteIntentBuilderImpl {
        this.enableQuickMoveToRecentlyViewed = enableQuickMoveToRecentlyViewed
        return this
    }

    override fun sourceType(sourceType: String?): RecentlyViewedRemoteIntentBuilderImpl {
        this.sourceType = sourceType
        return this
    }

    override fun navigateIfEmpty(nav: String?): RecentlyViewedRemoteIntentBuilder {
        this.navigateIfEmpty = nav
        return this
    }

    override fun query(query: String?): RecentlyViewedRemoteIntentBuilder {
        this.query = query
        return this
    }

    override fun searchId(searchId: String?): RecentlyViewedRemoteIntentBuilder {
        this.searchId = searchId
        return this
    }
}
