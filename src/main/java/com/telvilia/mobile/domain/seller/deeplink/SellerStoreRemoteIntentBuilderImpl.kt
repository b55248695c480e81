/*
 * Holds the settings for an intent that opens the seller store and writes them into that intent.
 * Each setter stores one value on the builder and returns the same instance, so calls can be
 * chained in any order. configureIntent then copies every stored value into the intent as an extra
 * under a fixed key. It also registers a contribution provider built from the blocked flag.
 * Setters only take effect if they run before configureIntent.
 */
package com.telvilia.mobile.domain.seller.deeplink

import android.content.Intent

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerIntentLinkInfo
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerStoreRemoteIntentBuilder

/**
 * The base builder is created with the seller store home deep link, whatever page type is set
 * later; the page type travels separately as the "pageType" extra.
 */
class SellerStoreRemoteIntentBuilderImpl : BaseRemoteIntentBuilder<SellerStoreRemoteIntentBuilder>(SellerIntentLinkInfo.SELLER_STORE_HOME.deepLink),
    SellerStoreRemoteIntentBuilder {

    private var vendorId: String? = null
    private var outboundShippingPlaceId: String? = null
    private var vendorItemId: String? = null
    private var sourceType: String? = null
    private var recommendationUrl: String? = null
    private var brandKey: String? = null
    private var categoryId: String? = null
    private var webPcid: String? = null
    private var scrollViewType: String? = null
    /**
     * Starts false and only blockContribution sets it; no setter turns it back off.
     */
    private var isContributionBlocked: Boolean = false
    /**
     * Stays at the store home page unless sellerStorePageType replaces it.
     */
    private var pageType: SellerStorePageType = SellerStorePageType.SELLER_STORE_HOME

    /**
     * Reads the fields at the moment it runs, so a setter called afterwards changes nothing in
     * this intent; each unset String field is still written, as a null extra.
     */
    override fun configureIntent(intent: Intent) {
        addProvider(ContributionIntentProvider(isContributionBlocked))
        intent.apply {
            putExtra("KEY_VENDOR_ID", vendorId)
            putExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID", outboundShippingPlaceId)
            putExtra("KEY_SOURCE_TYPE", sourceType)
            putExtra("KEY_VENDOR_ITEM_ID", vendorItemId)
            putExtra("recommendation.url", recommendationUrl)
            putExtra("brand.key", brandKey)
            // The enum value is written as a Serializable extra, so the reader must fetch it as
            // Serializable rather than as a String.
            putExtra("pageType", pageType)
            putExtra("categoryId", categoryId)
            putExtra("webPcid", webPcid)
            putExtra("scrollViewType", scrollViewType)
        }
    }

    override fun blockContribution(): SellerStoreRemoteIntentBuilderImpl = apply {
        isContributionBlocked = true
    }

    override fun brandKey(brandKey: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.brandKey = brandKey
    }

    override fun categoryId(categoryId: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.categoryId = categoryId
    }

    /**
     * The incoming value is stored as the shipping place id and leaves the builder under
     * "KEY_OUTBOUND_SHIPPING_PLACE_ID".
     */
    override fun outboundCenterId(outboundShippingPlaceId: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.outboundShippingPlaceId = outboundShippingPlaceId
    }

    override fun recommendationUrl(recommendationUrl: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.recommendationUrl = recommendationUrl
    }

    override fun scrollViewType(scrollViewType: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.scrollViewType = scrollViewType
    }

    override fun sellerStorePageType(pageType: SellerStorePageType): SellerStoreRemoteIntentBuilderImpl = apply {
        this.pageType = pageType
    }

    /**
     * Unlike the other setters, this adds the flag to the base builder at once instead of waiting
     * for configureIntent.
     */
    override fun singleTop(): SellerStoreRemoteIntentBuilderImpl = apply {
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    override fun sourceType(sourceType: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.sourceType = sourceType
    }

    override fun vendorId(vendorId: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.vendorId = vendorId
    }

    override fun vendorItemId(vendorItemId: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.vendorItemId = vendorItemId
    }

    override fun webPcid(webPcid: String?): SellerStoreRemoteIntentBuilderImpl = apply {
        this.webPcid = webPcid
    }
}
