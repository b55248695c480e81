/*
 * Builds the SHORT_FORM deep link intent for a single feed. feedId() stores the id and returns the
 * builder, and onPutExtras copies it into the intent under feedId.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.ShortFormRemoteIntentBuilder

class ShortFormRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<ShortFormRemoteIntentBuilder>(LivestreamIntentLinkInfo.SHORT_FORM.deepLink), ShortFormRemoteIntentBuilder {

    /**
     * Non-null with an empty default, so the feedId extra is always written, as an empty string
     * when unset.
     */
    private var feedId = ""

    override fun feedId(feedId: String): ShortFormRemoteIntentBuilderImpl {
        this.feedId = feedId
        return this
    }

    override fun onPutExtras(intent: Intent) {
        intent.putExtra("feedId", feedId)
    }
}
