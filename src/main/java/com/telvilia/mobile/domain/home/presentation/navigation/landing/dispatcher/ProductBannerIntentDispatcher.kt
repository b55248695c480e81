/*
 * Opens the product detail screen for a tapped product banner. It reads the banner's display item
 * and the optional ExtraDTO fields, then passes them to the SDP intent builder before starting it
 * on the given activity. Any other kind of action is ignored.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher

import android.app.Activity

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.IntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.dto.product.EntityType
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.StringUtil

import javax.inject.Provider

class ProductBannerIntentDispatcher(private val sdpRemoteIntentBuilderProvider: Provider<SdpRemoteIntentBuilder>) : IntentDispatcher {
    override fun dispatch(activity: Activity, action: EntityType.EntityAction?, extra: Extra?) {
        // Only ProductBannerEntity actions are handled; for any other action, or a null one, the
        // method does nothing.
        if (action is ProductBannerEntity) {
            val displayItemData = DisplayItemData(action as ProductBaseEntity)
            var extraDTO: ExtraDTO? = null
            // When extra is an ExtraDTO, it first takes the item's own sourceType and searchId.
            // The reads below therefore prefer the item's values over the ones the caller passed.
            if (extra is ExtraDTO) {
                extraDTO = extra
                applySourceAndSearchId(extra, displayItemData)
            }
            val categoryId = extraDTO?.categoryId
            val promotionId = extraDTO?.promotionId
            val attrFacetFilterList = extraDTO?.attrFacetFilterList
            val clickedView = extraDTO?.clickedView
            val sourceType = extraDTO?.sourceType
            val campaignId = extraDTO?.campaignId
            // Without an ExtraDTO every field below is null, except highQuality, which falls back
            // to true.
            val highQuality = extraDTO?.isHighQuality ?: true
            val searchId = extraDTO?.searchId
            val rank = displayItemData.rankIndex
            // The recommendId comes from the attribute facet filter list and is never null when it
            // reaches the builder.
            val recommendId = StringUtil.nullToEmpty(FilterQueryStringUtil.buildChildFilterQuery(attrFacetFilterList))
            // Nothing starts unless displayItem is a Map, because the builder is fed from that
            // map.
            action.displayItem?.let {
                if (it is Map<*, *>) it else null
            }?.let {
                sdpRemoteIntentBuilderProvider.get().from(it)
                        .setCategoryId(categoryId)
                        .setClickedView(clickedView)
                        .setRecommendId(recommendId)
                        .setRank(rank)
                        .setHighQuality(highQuality)
                        .setSourceType(sourceType)
                        .setPromotionId(promotionId)
                        .setCampaignId(campaignId)
                        .setSearchId(searchId).start(activity)
            }
        }
    }

    /**
     * Changes the extra in place. A value is overwritten only when the item's value is non-empty,
     * so an item with an empty searchId leaves the caller's searchId as it was.
     */
    private fun applySourceAndSearchId(extra: ExtraDTO, displayItemData: DisplayItemData) {
        extra.run {
            val sourceType = displayItemData.logging.sourceType
            val searchId = displayItemData.searchId
            if (StringUtil.isNotEmpty(sourceType)) {
                setSourceType(sourceType)
            }
            if (StringUtil.isNotEmpty(searchId)) {
                setSearchId(searchId)
            }
        }
    }
}
