/*
 * Fluent builder that collects cart launch options and writes them as extras on the cart deep-link
 * intent. Each setter stores a value and returns the same builder. configureIntent then registers
 * a contribution provider and the landing API prefetcher and copies the stored values into the
 * intent. contentType and url both set webUrl and contentType, so whichever is called last wins.
 * isCartActivityContext tells whether a context belongs to an activity carrying the cart marker.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.deeplink

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.deeplink.CartIntentLinkInfo
import com.telvilia.mobile.domain.cart.common.marker.CartActivityMarker
import com.telvilia.mobile.domain.cart.presentation.navigation.landing.CartLandingApiPrefetcher
import com.telvilia.mobile.domain.cart.util.AppInfoUtilProvider
import com.telvilia.mobile.domain.cart.util.CartUrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil

internal class CartActivityRemoteIntentBuilderImpl(
    applicationContext: Context,
    private val network: CoupangNetwork,
    private val urlParamsBuilderProvider: UrlParamsBuilderProvider,
    private var campaignLogProvider: CampaignLogProvider,
    private var appInfoUtilProvider: AppInfoUtilProvider,
    private val landingApiPrefetcher: CartLandingApiPrefetcher
) : BaseRemoteIntentBuilder<CartActivityRemoteIntentBuilder>(CartIntentLinkInfo.CART.deepLink),
    CartActivityRemoteIntentBuilder {

    /**
     * Application context used to build the cart URL in contentType.
     */
    private val context = applicationContext

    private var webUrl: String? = null
    private var contentType: String? = null
    private var searchKeyword: String? = null
    private var sourceType: CartActivityRemoteIntentBuilder.SourceType? = null
    /**
     * 0 when no item to scroll to was set; the value is written as an extra either way.
     */
    private var scrollToVendorItemId: Long = 0
    private var blockContribution = false
    private var fromCartMobileWeb = false
    private var requestFromPage: String? = null
    /**
     * Nullable, so a missing or unparseable string leaves the flag null rather than false.
     */
    private var hasPacSavingAmount: Boolean? = null
    private var cartTab: String? = null
    private var firstGroupId: String? = null
    private var showBottomSheet = false
    private var isOrganicLaunch: Boolean = true

    /**
     * Providers are registered before extras are written; string extras are written even when
     * null, while the source type is added only when set, as its enum name.
     */
    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(blockContribution))
        addProvider(landingApiPrefetcher)
        intent.putExtra("web_url", webUrl)
        intent.putExtra("type", contentType)
        intent.putExtra("search_keyword", searchKeyword)
        intent.putExtra("scroll_to_vendor_item_id", scrollToVendorItemId)
        sourceType?.let {
            intent.putExtra("source_type", it.name)
        }
        intent.putExtra("cart_tab", cartTab)
        intent.putExtra("first_group_id", firstGroupId)
        intent.putExtra("is_from_cart_mobile_web", fromCartMobileWeb)
        intent.putExtra("request_from_page", requestFromPage)
        intent.putExtra("has_pac_saving_amount", hasPacSavingAmount)
        intent.putExtra("isShowBottomSheet", showBottomSheet)
        intent.putExtra("KEY_IS_ORGANIC_LAUNCH", isOrganicLaunch)
    }

    override fun blockContribution(): CartActivityRemoteIntentBuilderImpl {
        blockContribution = true
        return this
    }

    override fun cartTab(cartTab: String?): CartActivityRemoteIntentBuilderImpl {
        this.cartTab = cartTab
        return this
    }

    override fun contentType(contentType: String): CartActivityRemoteIntentBuilderImpl {
        this.contentType = contentType
        // Every content type yields the same cart URL, built from the network, URL params, context
        // and provider objects with the flag false; a later url() call replaces it.
        webUrl = when (contentType) {
            "wish", "cart" ->
                CartUrlUtil.buildCartUrl(
                    network,
                    urlParamsBuilderProvider,
                    context,
                    false,
                    campaignLogProvider,
                    appInfoUtilProvider
                )
            else ->
                CartUrlUtil.buildCartUrl(
                    network,
                    urlParamsBuilderProvider,
                    context,
                    false,
                    campaignLogProvider,
                    appInfoUtilProvider
                )
        }
        return this
    }

    override fun firstGroupId(groupId: String?): CartActivityRemoteIntentBuilderImpl {
        this.firstGroupId = groupId
        return this
    }

    override fun isCartActivityContext(context: Context?): Boolean {
        // True only when the activity found for the given context is a CartActivityMarker.
        return ActivityUtil.findActivity(context) is CartActivityMarker
    }

    override fun fromCartMobileWeb(): CartActivityRemoteIntentBuilderImpl {
        fromCartMobileWeb = true
        return this
    }

    override fun hasPacSavingAmount(hasPacSavingAmount: String?): CartActivityRemoteIntentBuilderImpl {
        // Strict parsing: only "true" and "false" map to booleans; "TRUE", "1" or null become
        // null.
        this.hasPacSavingAmount = hasPacSavingAmount?.toBooleanStrictOrNull()
        return this
    }

    override fun requestFromPage(requestFromPage: String?): CartActivityRemoteIntentBuilderImpl {
        this.requestFromPage = requestFromPage
        return this
    }

    override fun scrollToVendorItemId(vendorItemId: Long): CartActivityRemoteIntentBuilderImpl {
        scrollToVendorItemId = vendorItemId
        return this
    }

    override fun searchKeyword(keyword: String?): CartActivityRemoteIntentBuilderImpl {
        searchKeyword = keyword
        return this
    }

    override fun setIsOrganicLaunch(isOrganicLaunch: Boolean): CartActivityRemoteIntentBuilderImpl {
        this.isOrganicLaunch = isOrganicLaunch
        return this
    }

    override fun sourceType(sourceType: CartActivityRemoteIntentBuilder.SourceType?): CartActivityRemoteIntentBuilderImpl {
        this.sourceType = sourceType
        return this
    }

    override fun url(url: String): CartActivityRemoteIntentBuilderImpl {
        return url(url, false)
    }

    /**
     * isFreeUrl has no effect here; any given url sets the content type to "cart", overriding an
     * earlier contentType call.
     */
    override fun url(url: String, isFreeUrl: Boolean): CartActivityRemoteIntentBuilderImpl {
        webUrl = url
        contentType = "cart"
        return this
    }

    /**
     * Returns the interface type, unlike the other setters, which return this class.
     */
    override fun showBottomSheet(isBottomSheet: Boolean): CartActivityRemoteIntentBuilder {
        showBottomSheet = isBottomSheet
        return this
    }
}
