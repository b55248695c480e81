/*
 * Collects web view options through chainable setters and writes them into an Intent aimed at the
 * remote URI taken from LoyaltyWebViewRemoteIntentBuilder's target. Every setter changes one field
 * and returns this same builder, so calls can be chained in any order, and a later call overrides
 * an earlier one. configureIntent, the overridden base hook, copies all fields into the intent at
 * once. Unset options keep the defaults below.
 */
package com.telvilia.mobile.domain.loyalty.intentbuilder

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyWebViewRemoteIntentBuilder

class LoyaltyWebViewRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<LoyaltyWebViewRemoteIntentBuilder>(
    LoyaltyWebViewRemoteIntentBuilder.getTarget().getRemoteUri()
), LoyaltyWebViewRemoteIntentBuilder {
    /**
     * By default the title bar, close button and back button are shown, and the tab menu, result
     * return and self-close are off.
     */
    private var webUrl: String? = null
    private var atTitle: String? = null
    private var isShowTitlebar = true
    /**
     * Stays -1 unless viewType() is called, and is written to the extra unchanged.
     */
    private var viewType = -1
    private var isShowTabMenu = false
    private var isReturnResult = false
    private var isContributionBlocked = false
    private var isShowCloseButton = true
    private var isShowBackButton = true
    private var isCloseSelf = false

    override fun webUrl(url: String?): LoyaltyWebViewRemoteIntentBuilder {
        return apply {webUrl = url}
    }

    override fun atTitle(title: String?): LoyaltyWebViewRemoteIntentBuilder {
        return apply {atTitle = title}
    }

    override fun isShowTitlebar(value: Boolean): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isShowTitlebar = value}
    }

    override fun viewType(value: Int): LoyaltyWebViewRemoteIntentBuilder {
        return apply {viewType = value}
    }

    override fun isShowTabMenu(value: Boolean): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isShowTabMenu = value}
    }

    /**
     * One-way: nothing in this builder clears the flag once it is set.
     */
    override fun blockContribution(): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isContributionBlocked = true}
    }

    override fun isReturnResult(value: Boolean): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isReturnResult = value}
    }

    override fun isShowCloseButton(value: Boolean): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isShowCloseButton = value}
    }

    override fun isShowBackButton(value: Boolean): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isShowBackButton = value}
    }

    override fun isCloseSelf(value: Boolean): LoyaltyWebViewRemoteIntentBuilder {
        return apply {isCloseSelf = value}
    }

    protected override fun configureIntent(intent: Intent) {
        // The contribution flag is passed to the base builder through a provider instead of as an
        // extra.
        addProvider(ContributionIntentProvider(isContributionBlocked))
        // The receiving screen must read these exact key strings. A null url or title is stored as
        // a null extra.
        intent.putExtra("web_url", webUrl)
        intent.putExtra("at_title", atTitle)
        intent.putExtra("titlebar_show", isShowTitlebar)
        intent.putExtra("view_type", viewType)
        intent.putExtra("tabmenu_show", isShowTabMenu)
        intent.putExtra("returnResult", isReturnResult)
        intent.putExtra("closebutton_show", isShowCloseButton)
        intent.putExtra("backbutton_show", isShowBackButton)
        intent.putExtra("isClosedSelf", isCloseSelf)
    }
}
