/*
 * Builds a launch Intent for the SDP video list deep link, carrying a landing URL and a see-more
 * flag as extras. Callers chain setUrl and setShowSeeMore, each returning the same builder, and
 * configureIntent copies both values into the Intent.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpIntentLinkInfo

class SdpVideoRemoteIntentBuilder {
    companion object {
        const val KEY_LANDING_URL = "landingUrl"
        const val KEY_SHOW_SEE_MORE = "showSeeMore"
    }

    class IntentBuilder : BaseRemoteIntentBuilder<IntentBuilder>(SdpIntentLinkInfo.VIDEO_LIST.deepLink) {
        /**
         * Unless the setters run first, the extras sent are an empty url and showSeeMore true.
         */
        private var url: String = ""
        private var showSeeMore: Boolean = true

        override fun configureIntent(intent: Intent) {
            intent.putExtra(KEY_LANDING_URL, url)
            intent.putExtra(KEY_SHOW_SEE_MORE, showSeeMore)
        }

        fun setUrl(url: String): IntentBuilder {
            this.url = url
            return this
        }

        fun setShowSeeMore(showSeeMore: Boolean): IntentBuilder {
            this.showSeeMore = showSeeMore
            return this
        }
    }
}
