/*
 * Ties the FOLLOW_LIST deep link to the shared remote intent builder. It keeps no state, and its
 * onPutExtras adds nothing, so the intent gets no extras from this class.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.FollowListRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo

class FollowListRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<FollowListRemoteIntentBuilder>(LivestreamIntentLinkInfo.FOLLOW_LIST.deepLink), FollowListRemoteIntentBuilder {
    override fun onPutExtras(intent: Intent) {
        // do nothing
    }
}
