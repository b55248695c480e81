/*
 * Builds the intent for the alternative products deep link. The chained setters store the request
 * URL and the title bar style, and configureIntent later writes both as extras. A contribution
 * provider created with false is attached at construction.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpIntentLinkInfo

class AlternativePageRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<AlternativePageRemoteIntentBuilder>(SdpIntentLinkInfo.ALTERNATIVE_PRODUCTS.deepLink),
    AlternativePageRemoteIntentBuilder {

    private var requestUrl: String? = ""
    private var titleBarStyle: String? = null

    init {
        addProvider(ContributionIntentProvider(false))
    }

    /**
     * Writes whatever the fields hold when it runs, so the setters must be called first; a null
     * value still adds its key.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("requestUrl", requestUrl)
        intent.putExtra("titleBarStyle", titleBarStyle)
    }

    override fun setRequestUrl(requestUrl: String?): AlternativePageRemoteIntentBuilder {
        this.requestUrl = requestUrl
        return this
    }

    override fun setTitleBarStyle(titleBarStyle: String?): AlternativePageRemoteIntentBuilder {
        this.titleBarStyle = titleBarStyle
        return this
    }
}
