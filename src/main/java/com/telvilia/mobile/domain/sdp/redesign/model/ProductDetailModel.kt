/*
 * Holds the parsed product detail content and, after each data update, copies the single-instance
 * items it needs out of contentList into its own fields so callers can read them directly.
 * onDataUpdated does these lookups, writes the current final price into the gift click logs of the
 * thumbnail item, then adjusts delivery benefit spacing. clearAll resets those fields along with
 * the base state. updateAlternativesData later attaches fetched alternatives data to the
 * alternatives entity already in contentList.
 */
package com.telvilia.mobile.domain.sdp.redesign.model

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.sdp.common.model.dto.OosAlternativeListVO
import com.telvilia.mobile.domain.sdp.redesign.dto.AlternativesEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.AlternativesItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.redesign.dto.BaseIntegratedItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.BenefitItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.DeliveryBenefitItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.FloatingCouponInfo
import com.telvilia.mobile.domain.sdp.redesign.dto.MultiNudgeBarItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.NavigationItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.ProductThumbnailItemDTO
import com.telvilia.mobile.domain.sdp.redesign.dto.WebViewItemDTO

class ProductDetailModel(sharedViewModel: ProductDetailSharedViewModel? = null) : ProductDetailBaseModel(sharedViewModel) {
    /**
     * Filled by onDataUpdated with the alternatives item, which only appends, so calling
     * onDataUpdated twice without clearAll holds the same item twice.
     */
    val integratedItems: MutableList<BaseIntegratedItemDTO<*, *>> = mutableListOf()

    var webViewItem: WebViewItemDTO? = null
    var navigationItem: NavigationItemDTO? = null
    var floatingCouponInfo: FloatingCouponInfo? = null
    var multiNudgeBarItem: MultiNudgeBarItemDTO? = null

    var ready: Boolean = false
    /**
     * 배송 및 혜택 정보 섹션에서 RETAIL GUARANTEE, WOW BENEFIT, AUTHENTICITY CLAIM 섹션 변경 시 간격 조정
     */
    private fun markDeliveryBenefitSpacing() {

        // Set once any authenticity claim, retail guarantee or wow benefit entity is passed and
        // never reset, so every delivery benefit entity after it in contentList order is adjusted,
        // while one placed before it keeps its style. E.g. for [delivery, wow, delivery] only the
        // second delivery entity gets a top space of 16.
        var need48TopSpace = false

        contentList.filterIsInstance<BaseEntity>().forEach { entity ->
            when {
                entity.entity?.viewType == CommonViewType.PRODUCT_DETAIL_AUTHENTICITY_CLAIM.value() ||
                        entity.entity?.viewType == CommonViewType.PRODUCT_DETAIL_RETAIL_GUARANTEE.value() ||
                        entity.entity?.viewType == CommonViewType.PRODUCT_DETAIL_WOW_BENEFIT.value() -> {
                    need48TopSpace = true
                }
            }

            when {
                entity.entity?.viewType == CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INFO.value() ||
                        entity.entity?.viewType == CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INFO_WITH_BANNER.value() ||
                        entity.entity?.viewType == CommonViewType.PRODUCT_DETAIL_DELIVERY_BENEFIT_INFO_WITH_TAG.value() -> {
                    if (need48TopSpace) {
                        // An entity whose item is not a DeliveryBenefitItemDTO or has no style is
                        // skipped; return@forEach moves on to the next entity rather than leaving
                        // the method.
                        val item = entity.entity as? DeliveryBenefitItemDTO ?: return@forEach
                        val style = item.style ?: return@forEach
                        style.setTopSpace(16)
                    }
                }
            }
        }
    }

    /**
     * 로그용 eGiftInfo event price set
     */
    private fun applyGiftPriceToLogs(itemEntity: ProductThumbnailItemDTO) {
        // If any link along this chain is null there are no click schemas to update, so the method
        // returns.
        val eGiftLog = itemEntity.egiftInfo?.action?.logging
                ?.loggingBypass
                ?.clickSchemas
                ?: return

        for (model in eGiftLog) {
            // Schemas with id "3441" keep their mandatory map untouched.
            if ("3441" == model.id) continue
            // Falls back to 0 when there is no shared view model or no final price in its data
            // store, so a price key is still written for every other schema that has a mandatory
            // map.
            val price = sharedViewModel?.dataStore?.getProperty()?.itemDetail?.finalPrice ?: 0L
            model.mandatory?.put("price", price)
        }
    }

    /**
     * Finds the entity in contentList with the same view type as the given item, attaches data to
     * it and passes it to placeEntity. Nothing happens when no such entity exists, it is not an
     * AlternativesEntity, or data is not an OosAlternativeListVO.
     */
    fun updateAlternativesData(
        baseIntegratedItemDTO: BaseIntegratedItemDTO<*, *>,
        data: Any,
    ) {

        val baseEntity = contentList.findEntityByViewType(baseIntegratedItemDTO.viewType)

        if (baseEntity != null && baseEntity is AlternativesEntity && data is OosAlternativeListVO) {
            // dto 아이템에 draw 하기 위한 데이터 추가
            (baseEntity.entity as? AlternativesItemDTO)?.data = data

            placeEntity(baseEntity)
        }
    }


    /**
     * Resets the base state first, then every field that onDataUpdated fills, so the next
     * onDataUpdated starts from empty.
     */
    override fun clearAll() {
        super.clearAll()
        webViewItem = null
        navigationItem = null
        floatingCouponInfo = null
        multiNudgeBarItem = null
        integratedItems.clear()
    }

    /**
     * Each lookup overwrites its field only when the entity is found with the expected item type;
     * otherwise the field keeps its earlier value until clearAll drops it.
     */
    override fun onDataUpdated() {
        val benefitBaseEntity = contentList.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_BENEFIT_INFO.value())
        if (benefitBaseEntity != null) {
            val benefitItem = benefitBaseEntity.entity
            if (benefitItem is BenefitItemDTO) {
                // The first benefit that carries a floatingBanner supplies the coupon info; later
                // ones are ignored.
                benefitItem.benefitList?.find { benefit ->
                    benefit?.floatingBanner != null
                }?.floatingBanner?.also {
                    floatingCouponInfo = it
                }
            }
        }

        val thumbnailEntity = contentList.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_ITEM_THUMBNAILS.value())
        if (thumbnailEntity != null) {
            val thumbnailItem = thumbnailEntity.entity
            if (thumbnailItem is ProductThumbnailItemDTO) {
                applyGiftPriceToLogs(thumbnailItem)
            }
        }



        val webViewEntity = contentList.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_WEB_VIEW.value())
        if (webViewEntity != null) {
            val webViewEntityItem = webViewEntity.entity
            if (webViewEntityItem is WebViewItemDTO) {
                webViewItem = webViewEntityItem
            }
        }

        val navigationEntity = contentList.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_NAVIGATION_BAR.value())
        if (navigationEntity != null) {
            val navigationEntityItem = navigationEntity.entity
            if (navigationEntityItem is NavigationItemDTO) {
                navigationItem = navigationEntityItem
            }
        }

        val alternativesEntity = contentList.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_ALTERNATIVES.value())

        if (alternativesEntity != null) {
            val alternativesItem = alternativesEntity.entity
            if (alternativesItem is AlternativesItemDTO) {
                integratedItems.add(alternativesItem)
            }
        }

        val multiNudgeBarEntity = contentList.findEntityByViewType(CommonViewType.PRODUCT_DETAIL_INTEGRATED_SUBSTITUTE_NUDGE.value())
        if (multiNudgeBarEntity != null) {
            val multiNudgeBarEntityItem = multiNudgeBarEntity.entity
            if (multiNudgeBarEntityItem is MultiNudgeBarItemDTO) {
                multiNudgeBarItem = multiNudgeBarEntityItem
            }
        }

        // Runs after the lookups and walks the whole contentList again.
        markDeliveryBenefitSpacing()
    }
}
