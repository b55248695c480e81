/*
 * Builds intents for a video link and carries a landing URL and a see-more flag as extras. The
 * caller passes the link to the constructor, since there is no factory. The setters return Unit,
 * so they cannot be chained. If they are never called, applyExtras writes an empty URL and true.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

@Suppress("unused")
class SdpVideoRemoteIntentBuilder {

    class IntentBuilder(
            link: String
    ) : BaseRemoteIntentBuilder<IntentBuilder>(link) {

        private var landingUrl:String = ""
        private var showSeeMore:Boolean = true

        fun setLandingUrl(landingUrl: String){
            this.landingUrl = landingUrl
        }

        fun setShowSeeMore(showSeeMore: Boolean){
            this.showSeeMore = showSeeMore
        }

        override fun applyExtras(intent: Intent) {
            intent.putExtra(KEY_LANDING_URL, this.landingUrl)
            intent.putExtra(KEY_SHOW_SEE_MORE, this.showSeeMore)
        }
    }

    companion object{
        const val KEY_LANDING_URL = "landingUrl"
        const val KEY_SHOW_SEE_MORE= "showSeeMore"

    }
}
