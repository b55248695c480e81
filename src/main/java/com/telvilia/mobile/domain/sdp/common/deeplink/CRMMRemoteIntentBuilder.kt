/*
 * Builds intents for the CRMM deep link and carries an optional URL as an extra.
 * createIntentBuilder starts from SdpIntentLinkInfo.CRMM's link, setUrl returns the builder for
 * chaining, and applyExtras writes the URL under KEY_URL, which is null if it was never set.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder

class CRMMRemoteIntentBuilder {

    class IntentBuilder(link: String) : BaseRemoteIntentBuilder<IntentBuilder>(link) {
        private var url: String? = null

        override fun applyExtras(intent: Intent) {
            intent.putExtra(KEY_URL, url)
        }

        fun setUrl(url: String?): IntentBuilder {
            this.url = url
            return this
        }
    }

    companion object {

        const val KEY_URL = "KEY_URL"

        @JvmStatic
        fun createIntentBuilder(): IntentBuilder {
            val linkUrl = SdpIntentLinkInfo.CRMM.deepLink
            return IntentBuilder(linkUrl)
        }
    }
}
