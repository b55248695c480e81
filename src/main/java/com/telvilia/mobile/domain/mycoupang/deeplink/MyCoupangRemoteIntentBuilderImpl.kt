/*
 * Builds the intent for the deep link in MyCoupangIntentLinkInfo.MYNEW. Setters record the uri,
 * menu, web URL and a contribution-blocking flag, and each returns the builder for chaining.
 * configureIntent then writes these values out.
 */
package com.telvilia.mobile.domain.mycoupang.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangIntentLinkInfo
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangRemoteIntentBuilder

internal class MyCoupangRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<MyCoupangRemoteIntentBuilder>(MyCoupangIntentLinkInfo.MYNEW.deepLink), MyCoupangRemoteIntentBuilder {

    private var uri: String? = null
    private var menu: String? = null
    private var webUrl: String? = null
    private var isBlockedContribution: Boolean = false

    /**
     * State is read only here, so the setters must run before configureIntent. Unset strings are
     * written as null extras, and the provider gets false unless blockContribution was called.
     */
    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(isBlockedContribution))

        intent.putExtra("uri", uri);
        intent.putExtra("menu", menu);
        intent.putExtra("web_url", webUrl);
    }

    override fun blockContribution(): MyCoupangRemoteIntentBuilderImpl = apply {
        isBlockedContribution = true;
    }

    override fun menu(menu: String?) = apply {
        this.menu = menu
    }

    override fun uri(uri: String?) = apply {
        this.uri = uri
    }

    override fun webUrl(webUrl: String?): MyCoupangRemoteIntentBuilder = apply {
        this.webUrl = webUrl
    }
}
