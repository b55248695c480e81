/*
 * Builds the LIVE_HOME deep link intent from values collected through chained setters, each of
 * which stores one field and returns the builder. onPutExtras then registers a contribution
 * provider and writes the four string extras. It adds FLAG_ACTIVITY_CLEAR_TOP only when the caller
 * has reported that a live home is already open.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveHomeRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo

class LiveHomeRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<LiveHomeRemoteIntentBuilder>(LivestreamIntentLinkInfo.LIVE_HOME.deepLink), LiveHomeRemoteIntentBuilder {

    private var pageType: String? = null
    private var source: String? = null
    private var category: String? = null
    private var tag: String? = null
    /**
     * Defaults to false, so CLEAR_TOP is added only after existLiveHomeAlready(true) is called.
     */
    private var existLiveHomeAlready = false

    override fun defaultPage(pageType: String): LiveHomeRemoteIntentBuilderImpl {
        this.pageType = pageType
        return this
    }

    override fun source(source: String?): LiveHomeRemoteIntentBuilderImpl {
        this.source = source
        return this
    }

    override fun category(category: String?): LiveHomeRemoteIntentBuilderImpl {
        this.category = category
        return this
    }

    override fun tag(tag: String?): LiveHomeRemoteIntentBuilderImpl {
        this.tag = tag
        return this
    }

    override fun existLiveHomeAlready(existLiveHomeAlready: Boolean): LiveHomeRemoteIntentBuilderImpl {
        this.existLiveHomeAlready = existLiveHomeAlready
        return this
    }

    override fun onPutExtras(intent: Intent) {
        addProvider(ContributionIntentProvider(false))
        // All four nullable fields are written even when unset, so the key is then present with a
        // null value rather than missing.
        intent.putExtra("EXTRA_PAGE_TYPE", pageType)
        intent.putExtra("source", source)
        intent.putExtra("category", category)
        intent.putExtra("tag", tag)

        // With CLEAR_TOP, Android closes the activities above an existing instance of the target
        // and does not stack a new copy on top.
        if (existLiveHomeAlready) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
