/*
 * Turns a product entity into a ProductUnitVO, which holds the data and layout info a product unit
 * view is drawn from. getProductUnitVO is the entry point and picks one of two parallel paths.
 * Vitamin entities are built from their DisplayItemVO and the result is cached on the entity.
 * Other entities are built fresh from a DisplayItemData wrapper on every call. Each path has its
 * own helpers for thumbnails, title, rating, pricing, sold-out flag, pin item and style set, and
 * both feed the same ProductUnitDataVO and ProductUnitLayoutInfoVO constructors.
 * updateThumbnailImages rewrites the images in a vitamin entity's cached unit from its display
 * item.
 */
package com.telvilia.mobile.commonui.rds.productunit

import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.HorizontalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.StarRatingVO
import com.telvilia.mobile.common.dto.rds.VerticalProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.productunit.PinItemInfoVO
import com.telvilia.mobile.common.dto.rds.productunit.PinItemPosition
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitLayoutInfoVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.getTitleTextAttrs
import com.telvilia.mobile.rds.extension.util.parseColorOrNull

/**
 * Picks the style set for the display-item path. SIMPLIFIED wins over a full-thumbnail target,
 * which wins over DEFAULT. The horizontal style is SMALL_IMAGE only when s is exactly "SMALL", so
 * null or any other value gives DEFAULT. Callers pass the entity's thumbnailImageType as s.
 */
private fun buildStyleSet(vo: DisplayItemVO, s: String?): ProductUnitStyleSet {
    val vertical = when {
        vo.thumbnailWidget?.productUnitStyle == "SIMPLIFIED" -> VerticalProductUnitStyleSet.SIMPLIFIED
        vo.fullThumbnailTarget -> VerticalProductUnitStyleSet.FULL_BLEED
        else -> VerticalProductUnitStyleSet.DEFAULT
    }
    return ProductUnitStyleSet(
        horizontalStyle = if (s == "SMALL") HorizontalProductUnitStyleSet.SMALL_IMAGE else HorizontalProductUnitStyleSet.DEFAULT,
        verticalStyle = vertical
    )
}

/**
 * Only ProductEntity and ProductVitaminEntity carry a resource here. Any other entity type gives
 * null, which later selects the default horizontal style.
 */
private fun getThumbnailImageType(entity: ProductBaseEntity): String? = when (entity) {
    is ProductEntity -> entity.resource?.thumbnailImageType
    is ProductVitaminEntity -> entity.resource?.thumbnailImageType
    else -> null
}

/**
 * Uses the highlight list when it is non-null and has at least one element. A null or empty list
 * falls back to titleWithBadge.
 */
private fun getTitleWithBadgeList(data: DisplayItemData): List<TextAttributeVO> {
    val highlightList = data.getHighlightList()

    return if (highlightList?.isEmpty() == false) {
        highlightList
    } else {
        data.titleWithBadge
    } ?: data.titleWithBadge
}

/**
 * Same fallback rule as the data path: a non-empty titleExpression is used as is, otherwise the
 * attributes from getTitleTextAttrs are used.
 */
private fun getTitleExpressionList(vo: DisplayItemVO): List<TextAttributeVO> {
    val titleExpression = vo.titleExpression
    return if (titleExpression?.isEmpty() == false) {
        titleExpression
    } else {
        vo.getTitleTextAttrs()
    } ?: vo.getTitleTextAttrs()
}

/**
 * This image type is applied to every image of the unit, the main thumbnail included. It is null
 * for entity types other than the two product kinds.
 */
private fun getVerticalThumbnailImageType(entity: ProductBaseEntity): String? = when (entity) {
    is ProductEntity -> entity.resource?.verticalThumbnailImageType
    is ProductVitaminEntity -> entity.resource?.verticalThumbnailImageType
    else -> null
}

/**
 * Refreshes the thumbnail images of a vitamin entity's cached product unit from its display item.
 */
fun updateThumbnailImages(entity: ProductBaseEntity?) {
    // Does nothing for other entity types or when no unit is cached. With no displayItemVO, the
    // thumbnail becomes null and the list is reset to an empty ArrayList rather than left
    // unchanged.
    if (entity is ProductVitaminEntity) {
        entity.productUnitData?.data?.thumbnailImage =
            entity.displayItemVO?.let { getThumbnailImageFromDisplayItem(it, entity) }
        entity.productUnitData?.data?.thumbnailImageList =
            entity.displayItemVO?.let { getImageListFromDisplayItem(it, entity) } ?: ArrayList()
    }
}

/**
 * Assembles a unit for the DisplayItemData path. Every data field comes from a helper reading
 * data, and the layout pairs the style set with the group map, pin and style computed by the
 * caller.
 */
private fun createProductUnit(
    data: DisplayItemData,
    dynamicGroupList: Map<String, List<RdsGroupType>>?,
    entity: ProductBaseEntity,
    pinItemInfo: PinItemInfoVO?,
    s: String?,
    style: StyleVO?
): ProductUnitVO {
    val productUnitData = ProductUnitDataVO(
        ProductUnitDisplayItemVO(data, entity),
        thumbnailImage = getThumbnailImage(data, entity),
        thumbnailImageList = getImageList(data, entity),
        thumbnailOverlayColor = getThumbnailOverlayColor2(data),
        title = getTitleWithBadgeList(data),
        starRating = getStarRating(data),
        pricingUnit = createPricingUnit(data),
        product = getProductVO(data)
    )
    val layoutInfo = ProductUnitLayoutInfoVO(
        buildStyleSetFromData(data, entity.commonViewType, s),
        dynamicGroupList,
        pinItemInfo,
        style
    )
    return ProductUnitVO(productUnitData, layoutInfo)
}

private fun createProductUnitFromDisplayItem(
    vo: DisplayItemVO,
    dynamicGroupList: Map<String, List<RdsGroupType>>?,
    entity: ProductBaseEntity,
    pinItemInfo: PinItemInfoVO?,
    s: String?,
    style: StyleVO?
): ProductUnitVO {
    // The display-item wrapper gets an empty DisplayItemData because every field here is read from
    // vo instead. The entity is passed along as well.
    val productUnitData = ProductUnitDataVO(
        ProductUnitDisplayItemVO(DisplayItemData(HashMap())),
        vo,
        thumbnailImage = getThumbnailImageFromDisplayItem(vo, entity),
        thumbnailImageList = getImageListFromDisplayItem(vo, entity),
        thumbnailOverlayColor = getDisplayItemOverlayColor(vo),
        title = getTitleExpressionList(vo),
        starRating = getStarRatingFromDisplayItem(vo),
        pricingUnit = createPricingUnitFromDisplayItem(vo),
        product = getProductVOFromDisplayItem(vo),
        entity = entity
    )
    val layoutInfo = ProductUnitLayoutInfoVO(buildStyleSet(vo, s), dynamicGroupList, pinItemInfo, style)
    return ProductUnitVO(productUnitData, layoutInfo)
}

/**
 * Returns the product unit cached on a vitamin entity, or builds a new one (and caches it for vitamin entities).
 */
fun getProductUnitVO(entity: ProductBaseEntity?): ProductUnitVO? {
    if (entity == null) {
        return null
    }
    (entity as? ProductVitaminEntity)?.productUnitData?.let { return it }
    // A cached vitamin unit was already returned above, so from here on a vitamin entity has none.
    // data is read only on the non-vitamin branch.
    val data = DisplayItemData(entity)
    return if (entity is ProductVitaminEntity) {
        val productUnit = createProductUnitForVitamin(entity, entity.displayItemVO, getThumbnailImageType(entity))
        // Caches the result, which is null when the entity has no displayItemVO. Such an entity is
        // therefore rebuilt on each call.
        entity.productUnitData = productUnit
        productUnit
    } else {
        // Non-vitamin units are not cached, so each call builds a new ProductUnitVO.
        createProductUnitFromData(entity, data, getThumbnailImageType(entity))
    }
}

private fun createProductUnitFromData(entity: ProductBaseEntity, data: DisplayItemData, s: String?): ProductUnitVO =
    createProductUnit(data, getDynamicGroupList(entity), entity, getPinItemInfo(data, entity), s, getStyle2(entity))

/**
 * Returns null when vo is null, but the group map and pin are computed first either way.
 */
private fun createProductUnitForVitamin(entity: ProductBaseEntity, vo: DisplayItemVO?, s: String?): ProductUnitVO? {
    val dynamicGroupList = getDynamicGroupList(entity)
    val pinItemInfoFromDisplayItem = getPinItemInfoFromDisplayItem(vo, entity)
    return vo?.let {
        createProductUnitFromDisplayItem(it, dynamicGroupList, entity, pinItemInfoFromDisplayItem, s, getStyle2(entity))
    }
}

/**
 * This group map is passed unchanged into the layout info. It is null for other entity types.
 */
private fun getDynamicGroupList(entity: ProductBaseEntity): Map<String, List<RdsGroupType>>? = when (entity) {
    is ProductEntity -> entity.resource?.dynamicGroupList
    is ProductVitaminEntity -> entity.resource?.dynamicGroupList
    else -> null
}

/**
 * Order matters: the quick add-to-cart pin takes the top-end slot first, and only otherwise is an
 * ad mark pinned there. needMoveAdMarkToBottom must be exactly false, so null gives no pin.
 * Example: button type QUANTITY_DISPLAY_BUTTON on an entity that is not an EntityState skips the
 * first case and may still pin the ad mark.
 */
private fun getPinItemInfo(data: DisplayItemData, entity: ProductBaseEntity): PinItemInfoVO? = when {
    data.addToCartButtonType == "QUANTITY_DISPLAY_BUTTON" && (entity is EntityState<*>) -> {
        PinItemInfoVO(RdsGroupType.QUICK_ADD_TO_CART, PinItemPosition.TOP_END)
    }
    data.needMoveAdMarkToBottom == false -> {
        PinItemInfoVO(RdsGroupType.PINNED_AD_MARK, PinItemPosition.TOP_END)
    }
    else -> null
}

private fun getPinItemInfoFromDisplayItem(vo: DisplayItemVO?, entity: ProductBaseEntity): PinItemInfoVO? = when {
    // When this flag places the add-to-cart button at IMAGE_RIGHT_BOTTOM, nothing is pinned, not
    // even the ad mark.
    FeatureFlagMap[CommonFeatureFlag.addToCartButtonPositionKey] == "IMAGE_RIGHT_BOTTOM" -> null
    // A null vo fails this check and the next one, so it yields no pin.
    vo?.addToCartInfo?.buttonType == "QUANTITY_DISPLAY_BUTTON" && (entity is EntityState<*>) -> {
        PinItemInfoVO(
            RdsGroupType.QUICK_ADD_TO_CART, PinItemPosition.TOP_END
        )
    }
    vo?.needMoveAdMarkToBottom == false -> {
        PinItemInfoVO(RdsGroupType.PINNED_AD_MARK, PinItemPosition.TOP_END)
    }
    else -> null
}

/**
 * Returns null whenever data.isVisible is true.
 */
private fun createPricingUnit(data: DisplayItemData): PricingUnitVO? {
    val isVisible = data.isVisible
    return if (!isVisible) {
        // The as? casts give null when a value is not a List; because of erasure, the element type
        // is not checked at run time. The sold-out argument is chosen by FeatureControl, between
        // isOutOfStock and isSoldOutTextPresent, under IMPROVED_OOS_ON_FLC.
        PricingUnitVO(
            data.textAttrs,
            data.priceTextList as? List<String>,
            data.unitPriceExpression,
            data.subLabel,
            data.noteList as? List<String>,
            data.priceLabel,
            data.detailList,
            data.currency,
            data.infoList as? List<String>,
            data.richTextVOs as? List<Nothing>,
            data.bodyRichTexts as? List<Nothing>,
            data.attributes,
            data.symbol,
            data.tagType,
            data.flexBoxFifth,
            data.specialTexts,
            data.subTitles,
            FeatureControl.runFeatureOrDefault(CommonFeatureControl.IMPROVED_OOS_ON_FLC.featureId, { isOutOfStock(data) }, { isSoldOutTextPresent(data) }),
            DisplayItemToCDMAdapter.getRichTextItemVOList(data.badgeList),
            DisplayItemToCDMAdapter.getRichTextItemVOList(data.metaList),
            DisplayItemToCDMAdapter.getRichTextItemVOList(data.getUnitPrices()),
            DisplayItemToCDMAdapter.getDynamicComponentItemVOList(data.intList)
        )
    } else {
        null
    }
}

private fun createPricingUnitFromDisplayItem(vo: DisplayItemVO): PricingUnitVO? {
    // The display-item path hides pricing by returning null when getInvisiblePrice is true. Its
    // sold-out flag comes from isImprovedSoldOut.
    return if (vo.getInvisiblePrice()) {
        null
    } else {
        PricingUnitVO(
            vo.getSalePriceExpression(),
            vo.getSalesPrice(),
            vo.getUnitPriceExpression(),
            vo.getUnitPrice(),
            vo.getOriginalPrice(),
            vo.getSalesPricePrefix(),
            vo.getSalesPricePrefixExpression(),
            vo.getDiscountRate(),
            vo.getDiscountInfo(),
            vo.getDiscountRateRichTextExpression(),
            vo.getDiscountAndPromotionList(),
            vo.getBottomDiscountTag(),
            vo.getDeliveryBadgeIcon(),
            vo.getDeliveryBadgeIconUrl(),
            vo.getDeliveryBadgeIconFlexBox(),
            vo.getConditionalLowestPrice(),
            vo.getConditionalLowestPriceDescription(),
            vo.isImprovedSoldOut(),
            vo.getPricingRichText(),
            vo.getSalesPricePrefixRichText(),
            vo.getDiscountRateRichText(),
            vo.getPriceTag()
        )
    }
}

/**
 * True when soldOutText has text or isFlag is set. For example, an empty soldOutText with isFlag
 * true still counts as out of stock.
 */
private fun isOutOfStock(data: DisplayItemData): Boolean = !data.soldOutText.isNullOrEmpty() || data.isFlag()

/**
 * Text-only check: isFlag is ignored here.
 */
private fun isSoldOutTextPresent(data: DisplayItemData): Boolean = data.soldOutText.isNotEmpty()

/**
 * The main thumbnail always comes first, then one image per detailsList entry, so three details
 * give four images. The same vertical image type applies to all of them.
 */
private fun getImageList(data: DisplayItemData, entity: ProductBaseEntity): List<ProductUnitImageVO> {
    val arrayList = ArrayList<ProductUnitImageVO>()
    arrayList.add(getThumbnailImage(data, entity))
    val it: Iterator<String?> = data.detailsList.iterator()
    while (it.hasNext()) {
        val next = it.next()
        arrayList.add(ProductUnitImageVO(next.toString(), imageType = getVerticalThumbnailImageType(entity)))
    }
    return arrayList
}

/**
 * Same layout as getImageList but uses moreThumbnailsList. An empty list still yields the single
 * main thumbnail.
 */
private fun getImageListFromDisplayItem(vo: DisplayItemVO, entity: ProductBaseEntity): List<ProductUnitImageVO> {
    val arrayList = ArrayList<ProductUnitImageVO>()
    arrayList.add(getThumbnailImageFromDisplayItem(vo, entity))
    val it: Iterator<String> = vo.moreThumbnailsList.iterator()
    while (it.hasNext()) {
        val next = it.next()
        arrayList.add(ProductUnitImageVO(next, imageType = getVerticalThumbnailImageType(entity)))
    }
    return arrayList
}

private fun getThumbnailImage(data: DisplayItemData, entity: ProductBaseEntity): ProductUnitImageVO = ProductUnitImageVO(
    data.getThumbnail(),
    imageType = getVerticalThumbnailImageType(entity)
)

/**
 * The display-item path uses the square thumbnail as the main image.
 */
private fun getThumbnailImageFromDisplayItem(vo: DisplayItemVO, entity: ProductBaseEntity): ProductUnitImageVO = ProductUnitImageVO(
    vo.getThumbnailSquare(),
    imageType = getVerticalThumbnailImageType(entity)
)

private fun getThumbnailOverlayColor2(data: DisplayItemData): Int? = data.getThumbnailOverlayColor().parseColorOrNull()

/**
 * A null overlay string short-circuits to null before parsing.
 */
private fun getDisplayItemOverlayColor(vo: DisplayItemVO): Int? = vo.getThumbnailOverlayColor()?.parseColorOrNull()

/**
 * Sold-out here means only a non-empty soldOutText, unlike the pricing unit, whose flag depends on
 * the feature control.
 */
private fun getProductVO(data: DisplayItemData): ProductVO = ProductVO(
    data.soldOutText.isNotEmpty()
)

private fun getProductVOFromDisplayItem(vo: DisplayItemVO): ProductVO = ProductVO(
    vo.isImprovedSoldOut()
)

private fun getStarRating(data: DisplayItemData): StarRatingVO? {
    return if (data.getRatingCount().isNotEmpty()) {
        StarRatingVO(
            data.getRating().toDouble(),
            data.getRatingCount(),
            data.getTheme(),
            isRatingHighLightStyle = data.getIsSelected()
        )
    } else {
        null
    }
}

private fun getStarRatingFromDisplayItem(vo: DisplayItemVO): StarRatingVO? {
    // Three cases, checked in order. With a rating count, the full rating is built. Without one,
    // it is built with no count only if getShowRatingWithoutCount is exactly true, so null counts
    // as no. Otherwise the result is null.
    return if (!vo.ratingCount.isNullOrEmpty()) {
        StarRatingVO(
            vo.ratingAverage.toDouble(),
            vo.getRatingCount(),
            vo.getRatingTheme(),
            vo.getRatingCountEllipsize(),
            vo.isRatingHighLightStyle
        )
    } else if (vo.getShowRatingWithoutCount() == true) {
        StarRatingVO(
            vo.getRatingAverage().toDouble(),
            ratingTheme = vo.getRatingTheme(),
            ratingCountEllipsize = vo.getRatingCountEllipsize(),
            isRatingHighLightStyle = vo.isRatingHighLightStyle
        )
    } else {
        null
    }
}

/**
 * Each entity kind holds its style differently: a field on ProductEntity and a getter on
 * ProductVitaminEntity. Other types get null.
 */
private fun getStyle2(entity: ProductBaseEntity): StyleVO? = when(entity) {
    is ProductEntity -> entity.style
    is ProductVitaminEntity -> entity.getProductStyle()
    else -> null
}

/**
 * Same precedence as buildStyleSet, but read from data instead of a DisplayItemVO.
 */
private fun buildStyleSetFromData(data: DisplayItemData, viewType: CommonViewType, s: String?): ProductUnitStyleSet {
    val vertical = when {
        data.thumbnailWidget?.productUnitStyle == "SIMPLIFIED" -> VerticalProductUnitStyleSet.SIMPLIFIED
        data.fullThumbnailTarget -> VerticalProductUnitStyleSet.FULL_BLEED
        else -> VerticalProductUnitStyleSet.DEFAULT
    }
    return ProductUnitStyleSet(
        horizontalStyle = if (s == "SMALL") HorizontalProductUnitStyleSet.SMALL_IMAGE else HorizontalProductUnitStyleSet.DEFAULT,
        verticalStyle = vertical
    )
}
