/*
 * Collects the options for opening RecommendationListActivity and writes them as intent extras in
 * configureIntent. The contribution provider is registered once, when the builder is constructed.
 * Each setter stores one value and returns the builder for chaining. Most fields start as empty
 * strings or false rather than null, so an unset value is still written with that default, while
 * passing null explicitly writes null.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.deeplink.recommendation

import android.content.Intent
import android.text.SpannableString
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.domain.plp.presentation.view.recommendation.RecommendationListActivity

class RecommendationRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<RecommendationRemoteIntentBuilder>(RecommendationListActivity::class.java),
    RecommendationRemoteIntentBuilder {

    init {
        addProvider(ContributionIntentProvider(false))
    }

    private var requestUrl: String? = ""
    private var title: String? = ""
    private var feedId: String? = ""
    /**
     * The only field that defaults to null, so without setAttributedTitle the extra is null.
     */
    private var attributedTitle: SpannableString? = null
    private var loggingFeedType: String? = ""
    private var showSearchBar: Boolean? = false

    override fun configureIntent(intent: Intent) {
        intent.putExtra("request_url", requestUrl)
        intent.putExtra("title", title)
        intent.putExtra("feed_id", feedId)
        intent.putExtra("attributed_title", attributedTitle)
        // The logging feed type is stored under the key loggingSourceType.
        intent.putExtra("loggingSourceType", loggingFeedType)
        // showSearchBar is nullable, so calling setShowSearchBar(null) puts a null extra instead
        // of false.
        intent.putExtra("showSearchBar", showSearchBar)
    }

    override fun setAttributedTitle(title: SpannableString?): RecommendationRemoteIntentBuilder {
        this.attributedTitle = title
        return this
    }

    override fun setFeedId(feedId: String?): RecommendationRemoteIntentBuilder {
        this.feedId = feedId
        return this
    }

    override fun setLoggingFeedType(loggingFeedType: String?): RecommendationRemoteIntentBuilder {
        this.loggingFeedType = loggingFeedType
        return this
    }

    override fun setRequestUrl(requestUrl: String?): RecommendationRemoteIntentBuilder {
        this.requestUrl = requestUrl
        return this
    }

    override fun setShowSearchBar(showSearchBar: Boolean?): RecommendationRemoteIntentBuilder {
        this.showSearchBar = showSearchBar
        return this
    }

    override fun setTitle(title: String?): RecommendationRemoteIntentBuilder {
        this.title = title
        return this
    }

}
