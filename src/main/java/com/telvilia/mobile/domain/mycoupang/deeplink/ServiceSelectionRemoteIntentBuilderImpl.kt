/*
 * Builds the intent that opens ServiceSelectionActivity. Chained setters collect the title,
 * origin, beta flag and a contribution-blocking flag, and configureIntent writes them out.
 */
package com.telvilia.mobile.domain.mycoupang.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.mycoupang.common.deeplink.ServiceSelectionRemoteIntentBuilder
import com.telvilia.mobile.domain.mycoupang.ui.view.ServiceSelectionActivity

internal class ServiceSelectionRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<ServiceSelectionRemoteIntentBuilder>(ServiceSelectionActivity::class.java), ServiceSelectionRemoteIntentBuilder {
    private var title : String? = null
    private var from : String? = null
    /**
     * This is nullable, so an unset beta flag is written as a null extra rather than false.
     */
    private var isBeta : Boolean? = null
    private var isBlockedContribution: Boolean = false

    /**
     * Adds a ContributionIntentProvider built from the flag as it stands at this call, then writes
     * the extras. A blockContribution call made afterwards does not reach the provider.
     */
    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(isBlockedContribution))

        intent.putExtra("title", title)
        intent.putExtra("from", from)
        intent.putExtra("isBeta", isBeta)
    }

    /**
     * This is one-way: no setter clears the flag once it is set.
     */
    override fun blockContribution(): ServiceSelectionRemoteIntentBuilder = apply {
        isBlockedContribution = true;
    }

    override fun from(from: String?): ServiceSelectionRemoteIntentBuilder = apply {
        this.from = from
    }

    override fun isBeta(isBeta: Boolean?): ServiceSelectionRemoteIntentBuilder = apply {
        this.isBeta = isBeta
    }

    override fun title(title: String?): ServiceSelectionRemoteIntentBuilder = apply {
        this.title = title
    }
}
