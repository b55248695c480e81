/*
 * Sends the user from the cart interstitial screen to product detail, search, checkout or any URL,
 * building each intent through the matching entry point's remote intent builder. Product detail in
 * the two direct-buy modes is started for a result and keeps this activity open. Every other route
 * except openUrl finishes the activity right after starting the next screen.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.navigation.landing

import android.app.Activity
import android.content.Intent
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.checkout.common.CheckOutEntryPoint
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRequestSource
import com.telvilia.mobile.domain.search.common.SearchEntryPoint
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import dagger.hilt.android.EntryPointAccessors

/**
 * schemeHandler is used only by openUrl.
 */
internal class Router constructor(private val schemeHandler: SchemeHandler) {

    fun navigateToSdp(
        searchId: String?,
        productId: String,
        vendorItemId: String,
        image: ImageVO?,
        sourceType: String,
        contribution: ContributionVO?,
        activity: Activity,
        pageMode: InterstitialPageMode
    ) {
        // The caller's ImageVO has its width and height replaced with dpToPixels results before it
        // goes in as the thumbnail; a null image is left alone.
        image?.width = dpToPixels(image?.width ?: 0, activity)
        image?.height = dpToPixels(image?.height ?: 0, activity)

        val builder = EntryPointAccessors.b(activity, SdpEntryPoint::class.java)
            .sdpRemoteIntentBuilder
            .from(productId, vendorItemId)
            .setSourceType(sourceType)
            .setSearchId(searchId)
            .setContribution(contribution)
            .setThumbnailImage(image)

        // Direct-buy modes tag the request source and start for result with request code 2, so the
        // outcome returns to this activity.
        when (pageMode) {
            InterstitialPageMode.OVER_THRESHOLD_ROCKET_DIRECT_BUY,
            InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY -> {
                builder.setRequestSource(SdpRequestSource.CART_INTERSTITIAL)
                builder.startForResult(activity, 2)
            }
            else -> {
                builder.start(activity)
            }
        }

        // Only non-direct-buy launches close this activity, since the direct-buy ones wait for a
        // result.
        if (pageMode.isNotDirectBuy()) {
            activity.finish()
        }
    }

    /**
     * Opens search without contribution; the category filter and keyword are each optional, and
     * the reference is always "recommended".
     */
    fun navigateToSearch(category: CategoryVO?, keyword: String?, activity: Activity) {
        val builder = EntryPointAccessors.b(activity, SearchEntryPoint::class.java)
            .searchRenewRemoteIntentBuilder
            .get()
            .blockContribution()

        // A category narrows the search only when CategoryHelper says it is searchable; otherwise
        // no preselected filter is set.
        category?.takeIf { CategoryHelper.isSearchable(it) }?.run {
            val preSelectedFilter = PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY)
            preSelectedFilter.category = category
            builder.preselectedFilterList(ListUtil.singletonListOrEmpty(preSelectedFilter))
        }
        if (StringUtil.isNotEmpty(keyword)) {
            builder.keyword(keyword)
        }
        builder.reference("recommended")
        builder.start(activity)
        activity.finish()
    }

    fun navigateToCheckout(landingUrl: String, headers: Map<*, *>?, activity: Activity, logging: OrderMappingLogging?) {
        // An activity that is already finishing starts no checkout.
        if (activity.isFinishing) return
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing checkout activity in the task forward and
        // clears the activities above it, instead of stacking a second one.
        EntryPointAccessors.b(activity, CheckOutEntryPoint::class.java)
            .checkoutRemoteIntentBuilder
            .setWebUrl(landingUrl)
            .setAtTitle(activity.getString(R.string.title_text_14))
            .setCheckoutLandingDTO(CheckoutLandingDTO(landingUrl, headers))
            .setCartInterstitialOrderMapping(logging)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(activity)
        activity.finish()
    }

    fun openUrl(url: String?, activity: Activity) {
        schemeHandler.handleUrl(activity, url)
    }

    /**
     * True for every mode except the two direct-buy ones; navigateToSdp uses it to decide whether
     * to finish.
     */
    private fun InterstitialPageMode.isNotDirectBuy() = (this != InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY && this != InterstitialPageMode.OVER_THRESHOLD_ROCKET_DIRECT_BUY)
}
