/*
 * Sends a tapped product-with-video entity to one of two global screens, chosen by the action name
 * in its extra DTO. Both paths read category, promotion, campaign, clicked view, search keyword
 * and facet filters from the nested ExtraDTO, and take the search id from the entity. They also
 * turn the filters into a query string that is never null. The popup path also passes the display
 * title and the saved mute and seek state. A missing DTO or action name leads to no navigation.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch

import android.app.Activity
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ProductWithVideoExtraDTO
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.dto.ProductWithVideoEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.product.SingleVideoProductVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * The global dispatcher is looked up from ModuleManager by default, and can be passed in instead,
 * for example in tests.
 */
class ProductWithVideoIntentDispatcher @JvmOverloads constructor(
        private val lazyGlobalDispatcher: GlobalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER)
) : BaseIntentEntityDispatcher<ProductWithVideoEntity, ProductWithVideoExtraDTO>(ProductWithVideoEntity::class.java, ProductWithVideoExtraDTO::class.java) {

    private fun dispatchRelatedVideo(activity: Activity, productWithVideoEntity: ProductWithVideoEntity, extraDTO: ExtraDTO?) {
        val categoryId = extraDTO?.categoryId
        val promotionId = extraDTO?.promotionId
        val attrFacetFilterVOList = extraDTO?.attrFacetFilterList
        val clickedView = extraDTO?.clickedView
        val campaignId = extraDTO?.campaignId
        // High quality is on when no extra DTO is given; otherwise its flag decides.
        val isHighQuality = extraDTO == null || extraDTO.isHighQuality
        val searchId = productWithVideoEntity.searchId
        val searchKeyword = extraDTO?.searchKeyword

        // query 생성함.
        val query = StringUtil.nullToEmpty(FilterQueryStringUtil.makeAttrFacetFilterQuery(attrFacetFilterVOList))

        // Opens product detail with the fixed source tag and every value gathered above, any of
        // which may be null except the query and quality flag.
        lazyGlobalDispatcher.openProductDetail(activity, productWithVideoEntity, categoryId,
                clickedView, query, isHighQuality, "PLP_MEAT_RELATED_VIDEO",
                promotionId, campaignId, searchId, searchKeyword)
    }

    private fun dispatchPopupVideo(activity: Activity, productWithVideoEntity: ProductWithVideoEntity, extraDTO: ExtraDTO?) {
        val categoryId = extraDTO?.categoryId
        val promotionId = extraDTO?.promotionId
        val attrFacetFilterVOList = extraDTO?.attrFacetFilterList
        val clickedView = extraDTO?.clickedView
        val campaignId = extraDTO?.campaignId
        val isHighQuality = extraDTO == null || extraDTO.isHighQuality
        val searchId = productWithVideoEntity.searchId
        val searchKeyword = extraDTO?.searchKeyword

        // query 생성함.
        val query = StringUtil.nullToEmpty(FilterQueryStringUtil.makeAttrFacetFilterQuery(attrFacetFilterVOList))
        // ITEM displayItem
        val title = productWithVideoEntity.displayItem["title"].toString()
        // State data
        val mute = (productWithVideoEntity.getState<SingleVideoProductVO>(StateKey.SINGLE_VIDEO_PRODUCT)?.mute
                ?: true)

        // Without SINGLE_VIDEO_PRODUCT state the popup starts muted at seek 0; with it, playback
        // resumes from the stored mute and seek values.
        val seek = productWithVideoEntity.getState<SingleVideoProductVO>(StateKey.SINGLE_VIDEO_PRODUCT)?.seek ?: 0
        // Takes the same arguments as the detail path, plus title, mute and seek, and reuses the
        // same source tag.
        lazyGlobalDispatcher.openPopupVideo(activity, productWithVideoEntity, categoryId,
                clickedView, query, isHighQuality, "PLP_MEAT_RELATED_VIDEO",
                promotionId, campaignId, searchId, searchKeyword, title, mute, seek)
    }

    override fun dispatch(activity: Activity, productWithVideoEntity: ProductWithVideoEntity, productWithVideoExtraDTO: ProductWithVideoExtraDTO?) {
        // A null DTO or a null action name falls to the else branch and returns without opening
        // anything.
        when (productWithVideoExtraDTO?.actionName) {
            ProductWithVideoExtraDTO.ActionName.ACTION_TO_SDP -> dispatchRelatedVideo(activity, productWithVideoEntity, productWithVideoExtraDTO?.extraDTO)
            ProductWithVideoExtraDTO.ActionName.ACTION_TO_POPUP_VIDEO -> dispatchPopupVideo(activity, productWithVideoEntity, productWithVideoExtraDTO?.extraDTO)
            else -> return
        }
    }

}
