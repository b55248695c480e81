/*
 * Converts a loosely typed display-item map into the product-unit objects a list cell renders.
 * toProductUnitData is the entry point. It first wraps the map as a display item, and only then
 * builds the thumbnail, pricing unit, title attributes, star rating and sold-out product flag, all
 * from the same map. A null or empty map yields null at each step that checks for it, and absent
 * optional parts become null fields. Titles come from parsed title expressions when any convert,
 * otherwise from a default coloured title with an optional new-season tag.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.tool.DisplayItemToCDMAdapter
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.common.dto.rds.StarRatingVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingUnitVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductUnitImageVO
import com.telvilia.mobile.common.dto.rds.productunit.ProductVO

/**
 * Passed as the fallback to the string lookups below, so title, thumbnail URL and rating count are
 * read as non-null text.
 */
const val EMPTY_STRING = ""

/**
 * A null conversion result becomes an empty list, so callers never receive null here.
 */
internal fun Map<*, *>.extractAttributedTitles() = DisplayItemExtractUtil.toTextAttributeList(
    DisplayItemExtractUtil.getList(
        this,
        "attributedTitle"
    )
) ?: emptyList()

internal fun Map<*, *>.extractNewSeasonInfo(): NewSeasonInfoVO? = DisplayItemExtractUtil.toNewSeasonInfo(
    DisplayItemExtractUtil.getValue(
        this,
        "newSeasonInfo"
    )
)

/**
 * Reads each price field through one DisplayItemData over the map. List-shaped fields go through
 * toStringList, and rich-text and tag fields go through DisplayItemToCDMAdapter. A null map gives
 * null before any field is read.
 */
internal fun Map<*, *>?.toPricingUnit(): PricingUnitVO? = this?.let { map ->
    val data = DisplayItemData(map)
    // A pricing unit is built only when isInvisiblePrice is false. Otherwise the product carries no
    // pricing unit.
    if (!data.isInvisiblePrice) {
        PricingUnitVO(
            salesPriceExpression = data.salePriceExpression,
            salesPrice = DisplayItemExtractUtil.toStringList(data.priceTextList),
            unitPriceExpression = data.unitPriceExpression,
            unitPrice = data.unitPrice,
            originalPrice = data.originalPrice,
            salesPricePrefix = data.salesPricePrefix,
            salesPricePrefixExpression = data.salesPricePrefixExpression,
            discountRate = data.discountRate,
            discountInfo = DisplayItemExtractUtil.toStringList(data.discountInfo),
            discountRateRichTextExpression = data.discountRateRichTexts,
            discountAndPromotion = data.discountAndPromotionList,
            bottomDiscountTag = data.bottomDiscountTags,
            deliveryBadgeIcon = data.deliveryBadgeIcon,
            deliveryBadgeIconUrl = data.deliveryBadgeIconUrl,
            conditionalLowestPrice = data.conditionalLowestPrice,
            conditionalLowestPriceDescription = data.conditionalLowestPriceDescription,
            isSoldOut = data.soldOutText.isNotEmpty(),
            pricingRichText = DisplayItemToCDMAdapter.getRichTextItemVOList(data.pricingRichText),
            salesPricePrefixRichText = DisplayItemToCDMAdapter.getRichTextItemVOList(data.salesPricePrefixRichText),
            discountRateRichText = DisplayItemToCDMAdapter.getRichTextItemVOList(data.discountRateRichTexts),
            priceTag = DisplayItemToCDMAdapter.getDynamicComponentItemVOList(data.priceTags)
        )
    } else {
        null
    }
}

internal fun Map<*, *>?.toProductUnitDisplayItem(): ProductUnitDisplayItemVO? = this?.let {
    // An empty map is treated the same as a null one, which is why toProductUnitData returns null
    // for an empty map.
    if (it.isNotEmpty()) {
        ProductUnitDisplayItemVO(displayItem = DisplayItemData(it))
    } else {
        null
    }
}

internal fun Map<*, *>?.toProductUnitImage(): ProductUnitImageVO? = this?.let {
    if (it.isNotEmpty()) {
        // url is the thumbnailSquare string, and background stays null when the map has no
        // thumbnailBackground entry.
        ProductUnitImageVO(
            url = it.extractThumbnailSquare(),
            background = it.extractThumbnailBackground(),
        )
    } else {
        null
    }
}

internal fun Map<*, *>.extractRatingAverage() = DisplayItemExtractUtil.getDouble(
    this,
    "ratingAverage",
    0.0
).toDouble()

internal fun Map<*, *>.extractRatingCount() = DisplayItemExtractUtil.getStringValue(
    this,
    "ratingCount",
    EMPTY_STRING
)

/**
 * Returns null when the map is null or empty, because the display item comes first and the other
 * parts are only built once it exists. isSoldOut is true whenever soldOutText is non-empty.
 */
internal fun Map<*, *>?.toProductUnitData(): ProductUnitDataVO? = this.toProductUnitDisplayItem()?.let {
    // displayItem is left null; the display data travels only in displayItemVO. Every other part
    // is rebuilt from the same receiver map, so each can independently be null.
    ProductUnitDataVO(
        displayItemVO = it,
        displayItem = null,
        thumbnailImage = this.toProductUnitImage(),
        pricingUnitVO = this.toPricingUnit(),
        title = this.buildTitleAttributes(),
        starRatingVO = this.toStarRating(),
        product = ProductVO(
            isSoldOut = this.extractSoldOutText().isNullOrEmpty().not()
        )
    )
}

/**
 * A null map returns null, which the sold-out check in toProductUnitData treats the same as empty
 * text, meaning not sold out.
 */
internal fun Map<*, *>?.extractSoldOutText() = this?.let {
    DisplayItemExtractUtil.getStringValue(
        it,
        "soldOutText",
        EMPTY_STRING
    )
}

internal fun Map<*, *>?.toStarRating(): StarRatingVO? = this?.let {
    // A rating is built only when the count text has non-blank content. For example, a count of "
    // " gives null even if ratingAverage is 4.5.
    if (!it.extractRatingCount().isNullOrBlank()) {
        StarRatingVO(
            ratingAverage = it.extractRatingAverage(),
            ratingCountText = it.extractRatingCount(),
            isHighLightStyle = it.isRatingHighlightStyle()
        )
    } else {
        null
    }
}

internal fun Map<*, *>.extractThumbnailBackground(): BackgroundVO? =
    (DisplayItemExtractUtil.getMapOrNull(this, "thumbnailBackground"))?.let {
        // Numbers are accepted only as Long. A cornerRadius stored as 8L gives 8.0f, while an Int
        // or Double value fails the cast and gives 0f. Colours are kept only when they are
        // strings, otherwise null.
        BackgroundVO(
            cornerRadius = ((it.get("cornerRadius"))?.let { value ->
                value as? Long
            })?.toFloat() ?: 0.0F,
            borderColor = it.get("borderColor") as? String,
            borderWidth = (it.get("borderWidth"))?.let { value ->
                value as? Long
            }?.toFloat() ?: 0.0F,
            backgroundColor = it.get("backgroundColor") as? String,
        )
    }

internal fun Map<*, *>.extractThumbnailSquare() = DisplayItemExtractUtil.getStringValue(
    this,
    "thumbnailSquare",
    EMPTY_STRING
)

internal fun Map<*, *>.extractTitle(): String = DisplayItemExtractUtil.getStringValue(
    this,
    "title",
    EMPTY_STRING
)

internal fun Map<*, *>.extractTitleExpression(): List<*> = DisplayItemExtractUtil.getList(
    this,
    "titleExpression",
)

/**
 * A null or empty map, a missing key, or a non-Long value all give null. A stored 3L gives 3.
 */
internal fun Map<*, *>?.extractTitleMaxLines(): Int? = this?.run {
    if (this.isNotEmpty()) {
        if (this.containsKey("titleMaxLines")) {
            (this["titleMaxLines"] as? Long)?.toInt()
        } else {
            null
        }
    } else {
        null
    }
}

/**
 * Expressions that toTextAttribute cannot convert are skipped, so two entries with only one
 * convertible give a one-item list. If nothing converts or the key is absent, the default title
 * attributes are used.
 */
internal fun Map<*, *>?.buildTitleAttributes(): List<TextAttributeVO> {
    val titleExpressionList = this?.extractTitleExpression() ?: emptyList<Any?>()
    val titleAttributeList = mutableListOf<TextAttributeVO>()
    titleExpressionList.forEach { expression ->
        DisplayItemExtractUtil.toTextAttribute(expression)?.let { attribute ->
            titleAttributeList += attribute
        }
    }

    return titleAttributeList.ifEmpty { buildDefaultTitleAttributes() }
}

/*
* Creates a tokenized text attribute list with the original title text.
*/
internal fun Map<*, *>?.buildDefaultTitleAttributes(): List<TextAttributeVO> {
    val defaultAttribute = mutableListOf<TextAttributeVO>()

    // Null when the receiver map is null, in which case no tag entry is added.
    val newSeasonInfo = this?.extractNewSeasonInfo()

    // Title Text Attribute
    newSeasonInfo?.text?.let { newTag ->
        defaultAttribute += TextAttributeVO(
            "$newTag ",
            "#e64a2d",
            true,
            -1
        )
    }

    // The title entry always comes last. With a new-season text "NEW" and title "Shoes", the
    // result is "NEW " in #e64a2d followed by "Shoes" in #212b36. Without a tag only the title
    // entry remains, with empty text for a null map.
    defaultAttribute += TextAttributeVO(
        this?.extractTitle() ?: "",
        "#212b36",
        false,
        -1
    )

    return defaultAttribute
}

/**
 * Passes false as the default highlight flag for the star rating.
 */
internal fun Map<*, *>.isRatingHighlightStyle() = DisplayItemExtractUtil.getBoolean(
    this,
    "isRatingHighLightStyle",
    false
)
