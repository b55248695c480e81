/*
 * Ties the MY_LIVE deep link to the shared remote intent builder. There is no state to set, and
 * onPutExtras leaves the intent without extras from this class.
 */
package com.telvilia.mobile.domain.livestream.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.LivestreamIntentLinkInfo
import com.telvilia.mobile.domain.livestream.common.deeplink.MyLiveRemoteIntentBuilder

class MyLiveRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<MyLiveRemoteIntentBuilder>(LivestreamIntentLinkInfo.MY_LIVE.deepLink), MyLiveRemoteIntentBuilder {
    override fun onPutExtras(intent: Intent) {
        // do nothing
    }
}
