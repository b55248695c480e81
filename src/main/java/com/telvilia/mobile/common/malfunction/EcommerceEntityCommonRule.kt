/*
 * Checks e-commerce list entities from an API response and throws abnormal-response exceptions
 * when required content is missing. check picks one validator by the entity's runtime type, and
 * types it does not list are ignored. Most validators first ask EcommerceRuleAvailableVersion
 * whether their key is enabled and return early if it is not. Product-style validators feed each
 * item's title, price and image into a fresh EcommerceSubLevelBuilder and call finish once, after
 * every item has been added. Modular widgets are checked recursively: each section is routed to
 * the product-vitamin or lego-product validator.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.modularwidget.ModularBrickCarouselDataVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ProductCarouselDataVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.BrandShopBannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.KeywordLinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SubViewType
import com.telvilia.mobile.common.dto.widget.legowidget.RdsCarouselWidgetEntity
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity

class EcommerceEntityCommonRule : EcommerceEntityRule {
    /**
     * Turns one item's display map into builder entries; a null map adds nothing, so the caller's
     * later finish sees no entries for that item.
     */
    private fun addDisplayItemEntries(commonViewType: CommonViewType, map: Map<String, Any>?, builder: EcommerceSubLevelBuilder) {
        if (map == null) {
            return
        }
        DisplayItemData(map).run {
            // The title entry is skipped for FBI_GRID_ITEM even when the map allows it.
            if (isAllowed("title") && commonViewType != CommonViewType.FBI_GRID_ITEM) {
                builder.addTitle(vendorItemId, seasonText)
            }

            if (isAllowed("salesPrice")) {
                // The price pieces are concatenated with no separator, so ["1", "000"] becomes
                // "1000"; an empty list gives an empty string.
                val price = salesPrice.joinToString("")
                val originalPriceText = originalPrice.joinToString("")
                val rocketLogoUrl = additionalImages

                builder.addPriceInfo(
                    vendorItemId, price, originalPriceText,
                    isRocketItem || isRocketDelivery, rocketLogoUrl.isNullOrEmpty()
                )
            }

            // With the constant on the left, a null subtext simply compares false.
            if ("GOODS" == subtext) {
                builder.addImage(vendorItemId, iconLabel)
            }
        }
    }

    private fun validateBrandShopBanner(entity: BrandShopBannerEntity) {
        if (entity.url.isNullOrEmpty() && EcommerceRuleAvailableVersion.isEntityAvailable("RDS_BRAND_SHOP_BANNER")) {
            throw AbnormalResponseCriticalException("RDS_BRAND_SHOP_BANNER")
        }
    }

    private fun validateKeywordLink(entity: KeywordLinkEntity) {
        // The `!= false` test is true both when the list is null and when it is empty.
        if ((entity.relatedKeywordList?.isEmpty() != false) && EcommerceRuleAvailableVersion.isEntityAvailable("RDS_KEYWORD_LINK")) {
            throw AbnormalResponseCriticalException("RDS_KEYWORD_LINK")
        }
    }

    /**
     * Not gated by EcommerceRuleAvailableVersion: it runs whenever a DealListVO and a resource are
     * present.
     */
    private fun validateLegoProduct(entity: LegoProductEntity, resultVO: DealListVO?) {
        if (resultVO == null) {
            return
        }

        val resource = entity.resource ?: return

        // layoutMap 에 정의되었거나 SubViewType 에 존재하는 View 타입
        if (resultVO.layoutMap?.containsKey(resource.viewType) == true || SubViewType.find(resource.viewType) != SubViewType.NONE) {
            return
        } else {
            // A null viewType is reported as the string "Null" so the map value is never null.
            throw AbnormalResponseException(
                "widget",
                mapOf(
                    "errorType" to "LAYOUT_MISSING",
                    "viewType" to (resource.viewType ?: "Null"),
                ),
                mapOf("pup_unknown_view" to null),
            )
        }
    }

    private fun validateLinkGroup(entity: LinkGroupEntity) {
        if ((entity.links?.isEmpty() != false) && EcommerceRuleAvailableVersion.isEntityAvailable("LINK_GROUP")) {
            throw AbnormalResponseCriticalException("LINK_GROUP")
        }
    }

    private fun validateMixedProductGroup(entity: MixedProductGroupEntity) {
        if (!EcommerceRuleAvailableVersion.isEntityAvailable("PRODUCT_GROUP")) {
            return
        }

        // Throws for a null list as well as an empty one.
        if (entity.productEntities?.isEmpty() != false) {
            throw AbnormalResponseCriticalException("PRODUCT_GROUP")
        }

        EcommerceSubLevelBuilder().run {
            entity.productEntities.forEach {
                // The first matching branch wins, so ProductVitaminEntity is tested before
                // ProductEntity; any other entity gets a null map and adds no entries.
                val displayItem = when (it) {
                    is ProductVitaminEntity -> it.displayItem
                    is ProductEntity -> it.displayItem
                    else -> null
                }

                addDisplayItemEntries(commonViewType = it.commonViewType, map = displayItem, builder = this)
            }

            // Called once after the loop with the group's own view type.
            finish("PRODUCT_GROUP", entity.commonViewType.value())
        }
    }

    /**
     * A null section or a data type other than these two matches no branch and is not checked.
     */
    private fun validateModularSection(vo: ModularSectionVO?, dealListVO: DealListVO?) {
        when (val modularWidget = vo?.data) {
            is ProductCarouselDataVO -> modularWidget.productEntities?.forEach {
                // The section's type is used as the availability key, so each section type can be
                // enabled separately from the top-level "PRODUCT_VITAMIN" key.
                validateProductVitamin(it, vo.type)
            }
            is ModularBrickCarouselDataVO -> modularWidget.entityList?.forEach {
                if (it is LegoProductEntity) {
                    validateLegoProduct(it, dealListVO)
                }
            }
        }
    }

    private fun validateModularWidget(entity: ModularWidgetEntity, dealListVO: DealListVO?) {
        if (!EcommerceRuleAvailableVersion.isEntityAvailable("MODULAR_WIDGET")) {
            return
        }

        val sectionList = entity.sectionList
        // An empty section list is an error in both branches; which exception is thrown depends
        // only on whether raw sections arrived.
        if (sectionList.isNullOrEmpty()) {
            if (entity.rawSectionList?.isNotEmpty() == true) {
                // raw section list 에는 데이터가 내려오고, sectionList 가 파싱되지 않은 상황
                throw AbnormalResponseLazyHandlingException(entity.uniqueId)
            } else {
                // Neither parsed nor raw sections are present, so the widget is treated as having
                // no content.
                throw AbnormalResponseCriticalException("MODULAR_WIDGET")
            }
        }

        // ModularWidgetSection 별 처리
        sectionList.forEach { modularWidget ->
            validateModularSection(modularWidget, dealListVO)
        }
    }

    private fun validateProductVitamin(entity: ProductVitaminEntity, ecommerceKey: String) {
        if (!EcommerceRuleAvailableVersion.isEntityAvailable(ecommerceKey)) {
            return
        }

        // A null or empty display map fails immediately, before the builder is created.
        if (entity.displayItem.isNullOrEmpty()) {
            throw AbnormalResponseCriticalException(ecommerceKey)
        }

        EcommerceSubLevelBuilder().run {
            addDisplayItemEntries(
                commonViewType = entity.commonViewTypeKt,
                map = entity.displayItem,
                builder = this
            )

            finish(ecommerceKey)
        }
    }

    private fun validateRdsCarousel(entity: RdsCarouselWidgetEntity) {
        // Both the id gate and the entity gate must be enabled for the carousel to be checked.
        if (!EcommerceRuleAvailableVersion.isIdAvailable("rds-dynamic-carousel")) {
            return
        }

        if (!EcommerceRuleAvailableVersion.isEntityAvailable("RDS_DYNAMIC_CAROUSEL")) {
            return
        }

        EcommerceSubLevelBuilder().run {
            // A missing productListSection child, or one with no product units, leaves the loop
            // empty, and finish is still called.
            entity.getChild("productListSection")?.children?.filterIsInstance<RdsProductUnitWidgetEntity>()?.forEach { unitEntity ->
                val data = unitEntity.data ?: throw AbnormalResponseCriticalException("RDS_DYNAMIC_CAROUSEL")
                // Each unit needs data and a String vendorItemId, otherwise the whole carousel
                // fails at the first bad unit.
                val vendorItemId = data.metaData?.get("vendorItemId") as? String
                    ?: throw AbnormalResponseCriticalException("RDS_DYNAMIC_CAROUSEL")

                // 상품명
                val title = (data.groupMap?.get("productTitle") as? RdsTextViewDynamicViewItemVO)
                    ?.data?.textExpression?.firstOrNull {
                        // Only the first RDS_TEXT expression is taken; if there is none, the title
                        // passed on is null.
                        it?.type == "RDS_TEXT"
                    }?.data as? TextVO

                addTitle(vendorItemId, title?.text)

                // 상품 이미지
                val productImageUrl = (data.groupMap?.get("productImage") as? SquareImageViewDynamicViewItemVO)
                    ?.data?.image?.url
                addImage(vendorItemId, productImageUrl)

                // 판매 가격
                val priceInfo = (data.groupMap?.get("productPricing") as? FlexBoxDynamicViewItemVO)
                    ?.data?.children

                // These stay as empty strings when the pricing group or the matching child is
                // absent.
                var originPrice = ""
                var discountPrice = ""

                priceInfo?.apply {
                    forEach {
                        // If several children share an id, the last one read overwrites the
                        // earlier value.
                        if (it?.childData?.id == "finalPrice") {
                            discountPrice = getTextByType((it?.childData?.data as? RdsTextViewVO)?.textExpression, "RDS_TEXT")
                        } else if (it?.childData?.id == "productAnchorPrice") {
                            originPrice = getTextByType((it?.childData?.data as? RdsTextViewVO)?.textExpression, "RDS_TEXT")
                        }
                    }
                }

                // The final price goes in as price and the anchor price as rocketNote; no
                // original-price or rocket flags are passed.
                addPriceInfo(
                    vendorItemId = vendorItemId,
                    price = discountPrice,
                    rocketNote = originPrice,
                )
            }

            finish("RDS_DYNAMIC_CAROUSEL")
        }
    }

    /**
     * Dispatches on the runtime type; an entity matching no branch passes without any check.
     */
    override fun check(entity: CommonListEntity, dealListVO: DealListVO?) {
        when (entity) {
            is MixedProductGroupEntity -> validateMixedProductGroup(entity)
            is KeywordLinkEntity -> validateKeywordLink(entity)
            is LinkGroupEntity -> validateLinkGroup(entity)
            is BrandShopBannerEntity -> validateBrandShopBanner(entity)
            is LegoProductEntity -> validateLegoProduct(entity, dealListVO)
            is ProductVitaminEntity -> validateProductVitamin(entity, "PRODUCT_VITAMIN")
            is ModularWidgetEntity -> validateModularWidget(entity, dealListVO)
            is RdsCarouselWidgetEntity -> validateRdsCarousel(entity)
        }
    }
}
