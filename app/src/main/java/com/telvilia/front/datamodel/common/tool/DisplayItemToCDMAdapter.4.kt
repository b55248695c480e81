package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.ModelNumberClickActionVO
import com.telvilia.front.datamodel.common.definition.action.ModelNumberClickVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesIndicatorVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.HeaderDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ListDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.front.datamodel.common.definition.search.KeyAttributeVO

import kotlin.jvm.JvmStatic

/**
 * Converts display item maps into common data model value objects.
 */
object DisplayItemToCDMAdapter {
    @JvmStatic
    private fun getFloat(
        item: Map<*, *>,
        key: String,
        defaultValue: Float?,
    ): Float? {
        val value = getAny(item, key)

        // Only Number values convert, so the string "1.5" yields the default. A Double narrowed to
        // Float can lose precision.
        return if (value is Number) {
            value.toFloat()
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun getFlexBoxChildItemVOList(list: Any?): List<FlexBoxChildItemVO>? {
        // A non-list or empty input yields null. A list whose elements all fail to convert yields
        // an empty list instead, so callers see two different results for "nothing usable".
        if (list !is List<*> || list.isEmpty()) {
            return null
        }
        val result = mutableListOf<FlexBoxChildItemVO>()
        for (element in list) {
            // Elements that convert to null are dropped, so positions in the result need not match
            // positions in the input.
            getFlexBoxChildItemVO(element)?.let { result.add(it) }
        }
        return result
    }

    @JvmStatic
    fun getFlexBoxDynamicViewItemVO(map: Any?): FlexBoxDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // The final null is passed by position, which Kotlin accepts only while every named
        // argument before it sits in its declared position. Reordering the named arguments breaks
        // this call.
        return FlexBoxDynamicViewItemVO(
            type = getString(map, "type", null),
            data = getFlexBoxVO(map.get("data")),
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    @JvmStatic
    fun getFlexBoxLayoutParamsVO(map: Any?): FlexBoxLayoutParamsVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // Absent sizes and gaps become 0. The trailing ?: 0 only narrows Int? to Int, because the
        // default passed in is already 0.
        return FlexBoxLayoutParamsVO(
            width = getInt(map, "width", 0) ?: 0,
            height = getInt(map, "height", 0) ?: 0,
            flexDirection = getString(map, "flexDirection", null),
            flexWrap = getString(map, "flexWrap", null),
            alignItems = getString(map, "alignItems", null),
            justifyContent = getString(map, "justifyContent", null),
            alignContent = getString(map, "alignContent", null),
            rowGap = getInt(map, "rowGap", 0) ?: 0,
            columnGap = getInt(map, "columnGap", 0) ?: 0,
        )
    }

    @JvmStatic
    fun getFlexBoxVO(map: Any?): FlexBoxVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FlexBoxVO(
            children = getFlexBoxChildItemVOList(map.get("children")),
            layoutParams = getFlexBoxLayoutParamsVO(map.get("layoutParams")),
            style = getComponentStyleVO(map.get("style")),
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
        )
    }

    @JvmStatic
    fun getHeaderDynamicViewItemVO(map: Any?): HeaderDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // Same trailing positional null as in getFlexBoxDynamicViewItemVO, so the named arguments
        // must keep their declared order.
        return HeaderDynamicViewItemVO(
            type = getString(map, "type", null),
            data = getHeaderVO(map.get("data")),
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    @JvmStatic
    fun getHeaderVO(map: Any?): HeaderVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // Absent boolean flags become false, and absent texts and expression lists stay null.
        return HeaderVO(
            component = getComponentVO(map.get("component")),
            topSubTitle = getString(map, "topSubTitle", null),
            topSubTitleExpression = getRichTextItemVOList(map.get("topSubTitleExpression")),
            title = getString(map, "title", null),
            titleExpression = getRichTextItemVOList(map.get("titleExpression")),
            bottomSubTitle = getString(map, "bottomSubTitle", null),
            bottomSubTitleExpression = getRichTextItemVOList(map.get("bottomSubTitleExpression")),
            isBottomSubTitleMultiline = getBoolean(map, "isBottomSubTitleMultiline", false) ?: false,
            endButton = getDynamicComponentItemVO(map.get("endButton")),
            isTitleMultiline = getBoolean(map, "isTitleMultiline", false) ?: false,
            noRestrictMaxLine = getBoolean(map, "noRestrictMaxLine", false) ?: false,
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
            theme = getString(map, "theme", null),
            isTransparentBackground = getBoolean(map, "isTransparentBackground", false) ?: false,
        )
    }

    /**
     * android tab item 정의
     */
    @JvmStatic
    fun getImageTabItemVO(map: Any?): ImageTabItemVO<*>? {
        if (map !is Map<*, *>) {
            return null
        }
        // A missing or non-string "type" returns null, and getImageTabItemVOList then skips the
        // item.
        val type = map.get("type") as? String ?: return null

        // "RDS_DEFAULT" is always handled here and never reaches the custom builder.
        return if (type == "RDS_DEFAULT") {
            getDefaultImageTabItemVO(map)
        } else {
            // Any other type goes to the custom builder first. If it returns null, a generic item
            // keeps the "data" value unconverted, so an item with an unknown type is still kept.
            DisplayItemToCDMManager.customImageTabItemVOBuilder(map, type)
                ?: ImageTabItemVO(type = type, data = map.get("data"))
        }
    }

    @JvmStatic
    fun getImageTabItemVOList(list: Any?): List<ImageTabItemVO<*>>? {
        // As with the flex box children, null means a non-list or empty input, and an empty result
        // means every element was dropped.
        if (list !is List<*> || list.isEmpty()) {
            return null
        }
        val result = mutableListOf<ImageTabItemVO<*>>()
        for (element in list) {
            getImageTabItemVO(element)?.let { result.add(it) }
        }
        return result
    }

    @JvmStatic
    fun getImageTabVO(map: Any?): ImageTabVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // Absent paddings become -1 rather than 0, so an explicit 0 from the payload is still
        // distinguishable. selectedTabPosition is not checked against the number of tab items.
        return ImageTabVO(
            component = getComponentVO(map.get("component")),
            tabItems = getImageTabItemVOList(map.get("tabItems")),
            selectedTabPosition = getInt(map, "selectedTabPosition", 0) ?: 0,
            scrollable = getBoolean(map, "scrollable", false) ?: false,
            disableAutoScrollToCenter = getBoolean(map, "disableAutoScrollToCenter", false) ?: false,
            itemCircleColor = getString(map, "itemCircleColor", null),
            selectedItemCircleColor = getString(map, "selectedItemCircleColor", null),
            itemTextColor = getString(map, "itemTextColor", null),
            selectedItemTextColor = getString(map, "selectedItemTextColor", null),
            backgroundColor = getString(map, "backgroundColor", null),
            logging = getAny(map, "logging", null),
            paddingTop = getInt(map, "paddingTop", -1) ?: -1,
            paddingBottom = getInt(map, "paddingBottom", -1) ?: -1,
            paddingStart = getInt(map, "paddingStart", -1) ?: -1,
            paddingEnd = getInt(map, "paddingEnd", -1) ?: -1,
        )
    }

    @JvmStatic
    fun getImageVO(map: Any?): ImageVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // bgColor is read from the "backgroundColor" key. Absent width and height become 0f, while
        // maxHeight, minHeight, alpha, borderWidth and cornerRadius become -1f, which keeps an
        // absent value apart from an explicit 0. scaleType is "FIT_CENTER" when the key is
        // missing.
        return ImageVO(
            url = getString(map, "url", null),
            width = getFloat(map, "width", 0f) ?: 0f,
            height = getFloat(map, "height", 0f) ?: 0f,
            maxHeight = getFloat(map, "maxHeight", -1f) ?: -1f,
            minHeight = getFloat(map, "minHeight", -1f) ?: -1f,
            tintColor = getString(map, "tintColor", null),
            alpha = getFloat(map, "alpha", -1f) ?: -1f,
            disableTint = getBoolean(map, "disableTint", false) ?: false,
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
            scaleType = getString(map, "scaleType", "FIT_CENTER"),
            widthHeightRatio = getString(map, "widthHeightRatio", null),
            bgColor = getString(map, "backgroundColor", null),
            borderColor = getString(map, "borderColor", null),
            borderWidth = getFloat(map, "borderWidth", -1f) ?: -1f,
            cornerRadius = getFloat(map, "cornerRadius", -1f) ?: -1f,
            applySystemFontSize = getString(map, "applySystemFontSize", null),
            cornerRadii = getCornerRadiiVO(map.get("cornerRadii")),
            isGif = getBoolean(map, "isGif", false) ?: false,
            enableTTITracking = getBoolean(map, "enableTTITracking", false) ?: false,
            ttiTrackingKey = getString(map, "ttiTrackingKey", null),
            placeholder = getString(map, "placeholder", null),
        )
    }

    @JvmStatic
    private fun getInt(
        item: Map<*, *>,
        key: String,
        defaultValue: Int?,
    ): Int? {
        val value = getAny(item, key)

        // Only Number values convert, so a numeric string such as "12" yields the default. toInt
        // truncates toward zero, so 12.9 becomes 12. A Long outside the Int range keeps only its
        // low 32 bits, so 4294967297L becomes 1.
        return if (value is Number) {
            value.toInt()
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun getKeyAttributeVO(map: Any?): KeyAttributeVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // name, value and separator are each converted independently, so any of them may be null
        // while the others are present. linebreak is false when absent.
        return KeyAttributeVO(
            name = getRdsTextRichTextItemVO(map.get("name")),
            value = getRdsTextRichTextItemVO(map.get("value")),
            separator = getRdsTextRichTextItemVO(map.get("separator")),
            valueTagStyle = getComponentVO(map.get("valueTagStyle")),
            linebreak = getBoolean(map, "linebreak", false) ?: false,
        )
    }

    @JvmStatic
    private fun getList(
        item: Map<*, *>,
        key: String,
        defaultValue: List<*>?,
    ): List<*>? {
        val value = getAny(item, key)

        // The list is returned without checking its element types. Any other value, including a
        // map, yields the default.
        return if (value is List<*>) {
            value
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun getListDynamicViewItemVO(map: Any?): ListDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // data is always null here. Only type, id, style and exposureStrategy come from the map.
        // The trailing positional null needs the named arguments to keep their declared order.
        return ListDynamicViewItemVO(
            type = getString(map, "type", null),
            data = null, // list data is not parsed
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    @JvmStatic
    private fun getLong(
        item: Map<*, *>,
        key: String,
        defaultValue: Long?,
    ): Long? {
        val value = getAny(item, key)

        // Only Number values convert. A Double is truncated toward zero, so 1999.9 becomes 1999.
        return if (value is Number) {
            value.toLong()
        } else {
            defaultValue
        }
    }

    @JvmStatic
    private fun getMap(
        item: Map<*, *>,
        key: String,
        defaultValue: Map<*, *>?,
    ): Map<*, *>? {
        val value = getAny(item, key)

        // The map is returned without checking its key or value types. Any other value, including
        // a list, yields the default.
        return if (value is Map<*, *>) {
            value
        } else {
            defaultValue
        }
    }

    @JvmStatic
    fun getMessageBoxDynamicViewItemVO(map: Any?): MessageBoxDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        // Same trailing positional null as in getFlexBoxDynamicViewItemVO, so the named arguments
        // must keep their declared order.
        return MessageBoxDynamicViewItemVO(
            type = getString(map, "type", null),
            data = getMessageBoxVO(map.get("data")),
            id = getString(map, "id", null),
            style = getDynamicViewItemStyleVO(map.get("style")),
            exposureStrategy = getCommonExposureVO(map.get("exposureStrategy")),
            null,
        )
    }

    @JvmStatic
    fun getMessageBoxVO(map: Any?): MessageBoxVO? {
        if (map !is Map<*, *>) {
            return null
        }

        // endButtonImage is read from the "endImage" key, not "endButtonImage". An absent
        // startImageBorderWidth becomes -1, but an absent contentMaxLines becomes 0.
        return MessageBoxVO(
            component = getComponentVO(map.get("component")),
            title = getString(map, "title", null),
            titleExpression = getRichTextItemVOList(map.get("titleExpression")),
            text = getString(map, "text", null),
            textExpression = getRichTextItemVOList(map.get("textExpression")),
            startImage = getImageVO(map.get("startImage")),
            startImageType = getString(map, "startImageType", null),
            startImageBorderWidth = getInt(map, "startImageBorderWidth", -1) ?: -1,
            startImageBorderColor = getString(map, "startImageBorderColor", null),
            endButtonType = getString(map, "endButtonType", null),
            endButtonText = getString(map, "endButtonText", null),
            endButtonImage = getImageVO(map.get("endImage")),
            endButtonAction = getActionVO(map.get("endButtonAction")),
            endButtonLogging = getAny(map, "endButtonLogging", null),
            action = getActionVO(map.get("action")),
            logging = getAny(map, "logging", null),
            contentMaxLines = getInt(map, "contentMaxLines", 0) ?: 0,
            theme = getString(map, "theme", null),
        )
    }

    @JvmStatic
    fun getModelNumberClickActionVO(map: Any?): ModelNumberClickActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // type is kept as a string and is not checked against data.
        return ModelNumberClickActionVO(
            type = getString(map, "type", null),
            data = getModelNumberClickVO(map.get("data")),
        )
    }

    @JvmStatic
    fun getModelNumberClickVO(map: Any?): ModelNumberClickVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return ModelNumberClickVO(
            modelNumber = getString(map, "modelNumber", null),
        )
    }

    @JvmStatic
    fun getMoveToProductDetailActionVO(map: Any?): MoveToProductDetailActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // type is kept as a string and is not checked against data, and data is null when "data"
        // is not a map.
        return MoveToProductDetailActionVO(
            type = getString(map, "type", null),
            data = getMoveToProductDetailVO(map.get("data")),
        )
    }

    @JvmStatic
    fun getMoveToProductDetailVO(map: Any?): MoveToProductDetailVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // Several keys differ from the property names: productId is read from "id" and
        // isFamilyAndFriendsSubscription from "familyAndFriends". searchRank falls back to -1
        // while rank and searchCount fall back to 0, so an absent searchRank stays distinguishable
        // from a real 0.
        return MoveToProductDetailVO(
            productId = getString(map, "id", null),
            itemId = getString(map, "itemId", null),
            itemProductId = getString(map, "itemProductId", null),
            vendorItemId = getString(map, "vendorItemId", null),
            vendorId = getString(map, "vendorId", null),
            vendorItemPackageId = getString(map, "vendorItemPackageId", null),
            divisionType = getString(map, "divisionType", null),
            searchKeyword = getString(map, "searchKeyword", null),
            searchId = getString(map, "searchId", null),
            categoryId = getString(map, "categoryId", null),
            sdpMvp = getInt(map, "sdpMvp", 0) ?: 0,
            productTitle = getString(map, "productTitle", null),
            originalPrice = getDouble(map, "originalPrice", 0.0) ?: 0.0,
            salesPrice = getDouble(map, "salesPrice", 0.0) ?: 0.0,
            discountRate = getString(map, "discountRate", null),
            ratingAverage = getDouble(map, "ratingAverage", 0.0) ?: 0.0,
            ratingCount = getString(map, "ratingCount", null),
            unitPrice = getString(map, "unitPrice", null),
            sourceType = getString(map, "sourceType", null),
            subSourceType = getString(map, "subSourceType", null),
            trAid = getString(map, "trAid", null),
            adzerkLog = getAny(map, "adzerkLog", null),
            pickType = getString(map, "pickType", null),
            promotionId = getString(map, "promotionId", null),
            adultAuthPolicy = getString(map, "adultAuthPolicy", null),
            soldOut = getBoolean(map, "soldOut", false) ?: false,
            landingType = getString(map, "landingType", null),
            sdpNavigationType = getString(map, "sdpNavigationType", null),
            egiftPromotion = getBoolean(map, "egiftPromotion", false) ?: false,
            rank = getInt(map, "rank", 0) ?: 0,
            searchRank = getInt(map, "searchRank", -1) ?: -1,
            feedId = getString(map, "feedId", null),
            omsPageId = getString(map, "omsPageId", null),
            thumbnailSquare = getString(map, "thumbnailSquare", null),
            recentKeywordImage = getString(map, "recentKeywordImage", null),
            benefitBadge = getString(map, "benefitBadge", null),
            filterKey = getString(map, "filterKey", null),
            searchCount = getInt(map, "searchCount", 0) ?: 0,
            subscribeSalesPrice = getLong(map, "subscribeSalesPrice", 0L) ?: 0L,
            subscribeDiscountRate = getDouble(map, "subscribeDiscountRate", 0.0) ?: 0.0,
            isFamilyAndFriendsSubscription = getBoolean(map, "familyAndFriends", false) ?: false,
            logging = getAny(map, "logging", null),
            bestReviewTagType = getString(map, "bestReviewTagType", null),
            isSimilarItemRecommendationProduct = getBoolean(map, "isSimilarItemRecommendationProduct", false) ?: false,
            clickedItemViewType = getString(map, "clickedItemViewType", null),
            salesPriceText = getString(map, "salesPriceText", null),
            originalPriceText = getString(map, "originalPriceText", null),
            theme = getString(map, "theme", null),
            scaleTypeForSDP = getString(map, "scaleTypeForSDP", null),
        )
    }

    @JvmStatic
    fun getMultiImagesIndicatorVO(map: Any?): MultiImagesIndicatorVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // An absent dotSpace becomes 0, and padding is null when "padding" is not a map.
        return MultiImagesIndicatorVO(
            inactiveColor = getString(map, "inactiveColor", null),
            activeColor = getString(map, "activeColor", null),
            type = getString(map, "type", null),
            padding = getPaddingVO(map.get("padding")),
            dotSpace = getInt(map, "dotSpace", 0) ?: 0,
        )
    }

}
