/*
 * Builds a remote landing intent that carries a web address. The base builder gets its landing
 * path from the interface's companion instance. url() stores the value, and configureIntent copies
 * it into the "web_url" extra.
 */
package com.telvilia.mobile.domain.eats.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.eats.common.deeplink.EatsInCoupangRemoteIntentBuilder

class EatsInCoupangRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<EatsInCoupangRemoteIntentBuilder>(
    EatsInCoupangRemoteIntentBuilder.Companion.instance().landingPath()), EatsInCoupangRemoteIntentBuilder {
    private var url: String? = null

    override fun configureIntent(intent: Intent) {
        intent.putExtra("web_url", url)
    }

    /**
     * Returns the same builder so calls can chain. A later call replaces the stored url, and if
     * url() is never called the extra is null.
     */
    override fun url(url: String?): EatsInCoupangRemoteIntentBuilderImpl {
        this.url = url
        return this
    }
}
