/*
 * Ties the LIVE_SEARCH deep link to the shared remote intent builder. It has no fields, and its
 * onPutExtras adds nothing, so the intent gets no extras from this class.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveSearchRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo

class LiveSearchRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<LiveSearchRemoteIntentBuilder>(LivestreamIntentLinkInfo.LIVE_SEARCH.deepLink), LiveSearchRemoteIntentBuilder {
    override fun onPutExtras(intent: Intent) {
        // do nothing
    }
}
