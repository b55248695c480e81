/*
 * Collects map parameters through chained setters and, when the base builder calls
 * configureIntent, writes them as extras on the intent for the deep link taken from
 * SearchIntentLinkInfo.MAP_FRAGMENT. The setters only store values, so they can run in any order
 * as long as they all run before configureIntent.
 */
package com.telvilia.mobile.domain.search.presentation.navigation.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.search.common.R
import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder
import com.telvilia.mobile.domain.search.common.deeplink.SearchIntentLinkInfo

class MapFragmentRemoteIntentBuilderImpl :
    BaseRemoteIntentBuilder<MapFragmentRemoteIntentBuilder>(SearchIntentLinkInfo.MAP_FRAGMENT.getDeepLink()),
    MapFragmentRemoteIntentBuilder {
    private var keyword: String? = null
    private var title: String? = null
    private var contributionBlocked = false
    /**
     * The receiving screen must read these extras under the same key strings; latitude and
     * longitude are written as Double extras and the pin as an Int.
     */
    private val latKey = "shop_lat"
    private val lngKey = "shop_long"
    private val titleKey = "shop_title"
    private val pinResKey = "pin_res"
    private val keywordKey = "MAP_KEYWORD"
    /**
     * The coordinates and pin start with these values, so when lat, lng or pinRes is never called
     * those extras are still present.
     */
    private var lat = 36.659305
    private var lng = 127.922778
    private var pinRes = R.drawable.srp_mv_mark_reg_red

    override fun blockContribution() = apply {
        contributionBlocked = true
    }

    override fun keyword(keyword: String?) = apply { this.keyword = keyword }

    override fun lat(lat: Double) = apply { this.lat = lat }

    override fun lng(lng: Double) = apply { this.lng = lng }

    override fun pinRes(pinRes: Int) = apply { this.pinRes = pinRes }

    override fun title(title: String?) = apply { this.title = title }

    override fun configureIntent(intent: Intent) {
        // Built from the flag as it is at this moment, so blockContribution has to be called
        // before the intent is configured.
        addProvider(ContributionIntentProvider(contributionBlocked))
        // keyword and title are written even when unset, so their keys are present with a null
        // value.
        intent.putExtra(keywordKey, keyword)
        intent.putExtra(titleKey, title)
        intent.putExtra(latKey, lat)
        intent.putExtra(lngKey, lng)
        intent.putExtra(pinResKey, pinRes)
    }
}
