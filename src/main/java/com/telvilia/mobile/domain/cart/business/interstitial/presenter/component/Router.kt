/*
 * Sends the user from the cart interstitial screen to product detail, search, checkout or a link.
 * Each method sets up a remote intent builder, launches it from the passed activity and, on most
 * paths, finishes that activity so the interstitial closes. The only held state is a lazily
 * resolved scheme handler used by openLink, so calls are independent and need no order.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter.component

import android.app.Activity
import android.content.Intent

import com.telvilia.mobile.common.domainmodel.category.CategoryHelper
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilterType
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.referrer.ContributionVO
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialPageMode
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRequestSource
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.ListUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class Router {
    /**
     * Resolved through the module registry on first get(), so it is looked up only when openLink
     * runs.
     */
    private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)

    fun navigateToSdp(
        productId: String,
        vendorItemId: String,
        image: ImageVO?,
        sourceType: String,
        contribution: ContributionVO?,
        activity: Activity,
        pageMode: InterstitialPageMode
    ) {
        // Rescales the caller's ImageVO in place from dp to pixels before it becomes the
        // thumbnail, so passing the same object again scales it a second time.
        image?.let {
            it.width = dpToPx(it.width, activity)
            it.height = dpToPx(it.height, activity)
        }
        val sdpIntentBuilder = SdpRemoteIntentBuilder.from(productId, vendorItemId)
            .setSourceType(sourceType)
            .setContribution(contribution)
            .setThumbnailImage(image)

        when (pageMode) {
            // Only this mode tags the request as coming from the cart interstitial and starts it
            // for a result with code 2, so the reply comes back carrying that code.
            InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY -> {
                sdpIntentBuilder.requestSource(SdpRequestSource.CART_INTERSTITIAL)
                sdpIntentBuilder.startActivityForResult(activity, SDP_REQUEST_CODE_DIRECT_BUY)
            }
            else -> sdpIntentBuilder.startActivity(activity)
        }

        // Direct buy waits for the SDP result, so the interstitial stays open.
        if (pageMode != InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY) {
            activity.finish()
        }
    }

    fun navigateToSearch(category: CategoryVO?, keyword: String?, activity: Activity) {
        val searchInitParam = SearchRenewRemoteIntentBuilder.create().applyDefaults()
        // The IN_CATEGORY filter is added only for a non-null category that passes validation;
        // otherwise search opens without a pre-selected filter.
        if (category != null && CategoryHelper.isValidCategory(category)) {
            val selectedFilter = PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY).also {
                it.setCategory(category)
            }
            searchInitParam.setPreSelectedFilters(ListUtil.newList(selectedFilter))
        }

        // A null or empty keyword is skipped, leaving whatever applyDefaults set.
        if (StringUtil.isNotEmpty(keyword)) {
            searchInitParam.setKeyword(keyword)
        }
        searchInitParam.setSort("recommended")
        searchInitParam.startActivity(activity)

        activity.finish()
    }

    fun navigateToCheckout(landingUrl: String, postData: Map<String, Any>?, activity: Activity) {
        // If the activity is already finishing, nothing is launched and finish is not called
        // again.
        if (activity.isFinishing.not()) {
            CheckoutRemoteIntentBuilder.create().setLandingUrl(landingUrl)
                .setTitle(activity.getString(R.string.title_text_14))
                .setCheckoutLanding(
                    CheckoutLandingDTO(
                        landingUrl,
                        postData
                    )
                )
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startActivity(activity)
            activity.finish()
        }
    }

    fun openLink(linkUrl: String?, activity: Activity) {
        // Passes the link, even when null, to the scheme handler; unlike the other routes, the
        // interstitial stays open.
        schemeHandler.get().handleScheme(activity, linkUrl)
    }
}
