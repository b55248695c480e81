/*
 * Builds a deep-link Intent for the NONE home link that carries one type extra. type and
 * blockContribution only store state, which configureIntent copies into the Intent together with a
 * contribution provider.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.home.common.deeplink.HomeIntentLinkInfo
import com.telvilia.mobile.domain.home.common.deeplink.NoneRemoteIntentBuilder

internal class NoneRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<NoneRemoteIntentBuilder>(HomeIntentLinkInfo.NONE.deepLink), NoneRemoteIntentBuilder {

    private var type: String? = null
    private var contributionBlocked = false

    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(contributionBlocked))
        // The type extra is written even when null, so the key is always present.
        intent.putExtra("type", type)
    }

    override fun type(type: String?): NoneRemoteIntentBuilderImpl {
        this.type = type
        return this
    }

    /**
     * Once called, blocking stays on for this builder.
     */
    override fun blockContribution(): NoneRemoteIntentBuilderImpl {
        contributionBlocked = true
        return this
    }
}
