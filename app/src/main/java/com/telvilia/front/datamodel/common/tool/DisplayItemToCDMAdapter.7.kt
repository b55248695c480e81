package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.ToastActionVO
import com.telvilia.front.datamodel.common.definition.action.ToastVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapActionVO
import com.telvilia.front.datamodel.common.definition.action.UpdateUWidgetWithRemoteDataActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.StyleDynamicVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ViewPagerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TextBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.StarRatingVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO

import kotlin.jvm.JvmStatic

// Turns untyped map data into typed value objects.
object DisplayItemToCDMAdapter {
    @JvmStatic
    fun getSnackbarVO(map: Any?) : SnackbarVO? {
        // Every builder follows the same rule: a null or non-Map input gives null instead of
        // throwing. A missing or malformed nested object therefore becomes a null field of its
        // parent, and the parent is still built.
        if (map !is Map<*, *>) { return null }

        // Each nested object is built by passing the raw map value to its own builder, which
        // applies the same null-on-non-Map rule. "hasEndArrow" falls back to false when it is
        // absent or not a boolean.
        return SnackbarVO(getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getString(map, "endButtonText", null),
                getRichTextItemVOList(map["endButtonTextExpression"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "location", null),
                getString(map, "duration", null),
                getBoolean(map, "hasEndArrow", false) ?: false,
                getString(map, "theme", null))
    }

    @JvmStatic
    fun getSpacingRichTextItemVO(map: Any?) : SpacingRichTextItemVO? {
        if (map !is Map<*, *>) { return null }

        return SpacingRichTextItemVO(getString(map, "type", null),
                getSpacingVO(map["data"]),
                getString(map, "id", null))
    }

    @JvmStatic
    fun getSpacingVO(map: Any?) : SpacingVO? {
        if (map !is Map<*, *>) { return null }

        // "size" defaults to 0, so a spacing with no usable size still builds.
        return SpacingVO(getInt(map, "size", 0) ?: 0,
                getString(map, "sizeUnit", null))
    }

    @JvmStatic
    fun getSquareImageViewDynamicViewItemVO(map: Any?) : SquareImageViewDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        // The last constructor argument is always null here, as in every other dynamic view item
        // builder in this object.
        return SquareImageViewDynamicViewItemVO(getString(map, "type", null),
                getSquareImageViewVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getSquareImageViewVO(map: Any?) : SquareImageViewVO? {
        if (map !is Map<*, *>) { return null }

        return SquareImageViewVO(getAnimatedImageVO(map["image"]),
                getString(map, "widthHeightRatio", null),
                getImageVO(map["censoredImage"]),
                getString(map, "overlayColor", null),
                getQatcViewItemVO(map["qatcButton"]))
    }

    @JvmStatic
    fun getStarRatingDynamicViewItemVO(map: Any?) : StarRatingDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return StarRatingDynamicViewItemVO(getString(map, "type", null),
                getStarRatingVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getStarRatingVO(map: Any?) : StarRatingVO? {
        if (map !is Map<*, *>) { return null }

        // "rating" defaults to -1f when absent or not readable as a float, so 0f remains a real
        // rating. "starSize" defaults to 0f instead.
        return StarRatingVO(getComponentVO(map["component"]),
                getFloat(map, "rating", -1f) ?: -1f,
                getString(map, "endText", null),
                getRichTextItemVOList(map["endTextExpression"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "theme", null),
                getFloat(map, "starSize", 0f) ?: 0f,
                getBoolean(map, "isFontScale", false) ?: false,
                getBoolean(map, "isFlexible", false) ?: false)
    }

    /**
     * Only a value that is already a String is returned. A number or boolean stored under the key
     * is not converted and yields defaultValue, so a numeric "id" reads as null.
     */
    @JvmStatic private fun getString(item: Map<*, *>, key: String, defaultValue: String?) : String? {
        val data = getAny(item, key)

        if (data is String) { return data }

        return defaultValue
    }

    @JvmStatic
    fun getStyleDynamicVO(map: Any?) : StyleDynamicVO? {
        if (map !is Map<*, *>) { return null }

        return StyleDynamicVO(getActionVO(map["action"]),
                getAny(map, "logging", null))
    }

    @JvmStatic
    fun getStyleDynamicViewItemVO(map: Any?) : StyleDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return StyleDynamicViewItemVO(getString(map, "type", null),
                getStyleDynamicVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTagDynamicViewItemVO(map: Any?) : TagDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TagDynamicViewItemVO(getString(map, "type", null),
                getTagVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTagRichTextItemVO(map: Any?) : TagRichTextItemVO? {
        if (map !is Map<*, *>) { return null }

        return TagRichTextItemVO(getString(map, "alignment", null),
                getInt(map, "baselineOffset", 0) ?: 0,
                getString(map, "type", null),
                getTagVO(map["data"]),
                getString(map, "id", null))
    }

    @JvmStatic
    fun getTagVO(map: Any?) : TagVO? {
        if (map !is Map<*, *>) { return null }

        // "borderWidth", "cornerRadius" and "minWidth" default to -1, not 0. Code reading these
        // fields can tell "absent" apart from an explicit 0.
        return TagVO(getComponentVO(map["component"]),
                getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getString(map, "backgroundColor", null),
                getString(map, "borderColor", null),
                getInt(map, "borderWidth", -1) ?: -1,
                getInt(map, "cornerRadius", -1) ?: -1,
                getPaddingVO(map["padding"]),
                getFloat(map, "minWidth", -1f) ?: -1f,
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getBoolean(map, "isFontScale", false) ?: false)
    }

    @JvmStatic
    fun getTextBackgroundVO(map: Any?) : TextBackgroundVO? {
        if (map !is Map<*, *>) { return null }

        // "heightRatio" defaults to 0f when absent.
        return TextBackgroundVO(getString(map, "backgroundColor", null),
                getFloat(map, "heightRatio", 0f) ?: 0f,
                getString(map, "gravity", null))
    }

    @JvmStatic
    fun getTextBadgeDynamicViewItemVO(map: Any?) : TextBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TextBadgeDynamicViewItemVO(getString(map, "type", null),
                getTextBadgeVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTextBadgeVO(map: Any?) : TextBadgeVO? {
        if (map !is Map<*, *>) { return null }

        // "applySystemFontSize" is read as a String, not a Boolean. A JSON true or false stored
        // under this key is not a String and yields null.
        return TextBadgeVO(getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "applySystemFontSize", null))
    }

    @JvmStatic
    fun getTextButtonDynamicViewItemVO(map: Any?) : TextButtonDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TextButtonDynamicViewItemVO(getString(map, "type", null),
                getTextButtonVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTextButtonVO(map: Any?) : TextButtonVO? {
        if (map !is Map<*, *>) { return null }

        return TextButtonVO(getComponentVO(map["component"]),
                getBoolean(map, "completed", false) ?: false,
                getBoolean(map, "disabled", false) ?: false,
                getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getImageVO(map["endImage"]),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "theme", null),
                getBoolean(map, "isFontScale", false) ?: false)
    }

    @JvmStatic
    fun getTextTabItemVO(map: Any?) : TextTabItemVO<*>? {
        if (map !is Map<*, *>) { return null }

        val type = map["type"]
        // A missing or non-String "type" drops the tab item entirely. The list builder then skips
        // it.
        if (type !is String) { return null }

        // The comparison is exact and case-sensitive. Any other spelling falls through to the
        // custom path.
        if (type == "RDS_DEFAULT") {
            return this.getDefaultTextTabItemVO(map)
        }

        // For any type other than "RDS_DEFAULT", the custom builder gets the first chance. If it
        // returns null, the item still survives as a generic TextTabItemVO that keeps the raw
        // "data" value unparsed, so unknown tab types are never dropped here.
        return DisplayItemToCDMManager.customTextTabItemVOBuilder(map, type) ?: TextTabItemVO<Any>(type,
                map["data"])
    }

    @JvmStatic
    fun getTextTabItemVOList(list: Any?) : List<TextTabItemVO<*>>? {
        if (list !is List<*>) { return null }
        // An empty list gives null, not an empty list, so callers see "no tabs" the same way for a
        // missing key, a wrong type and [].
        if (list.isEmpty()) { return null }

        val result = ArrayList<TextTabItemVO<*>>()
        for (item in list) {
            // Items that fail to parse are skipped, not replaced. Positions in the result can
            // shift relative to the input list, e.g. input [bad, A, B] yields [A, B] with A at
            // index 0.
            this.getTextTabItemVO(item)?.let { result.add(it) }
        }
        // This can be an empty, non-null list when every input item was rejected, which differs
        // from the null returned for [].
        return result
    }

    @JvmStatic
    fun getTextTabVO(map: Any?) : TextTabVO? {
        if (map !is Map<*, *>) { return null }

        // The four paddings use -1 as the default, while "selectedTabPosition" defaults to 0. A
        // missing position therefore selects the first tab rather than none. The elvis after each
        // getter keeps these arguments non-null even if the getter yields null.
        return TextTabVO(getComponentVO(map["component"]),
                getTextTabItemVOList(map["tabItems"]),
                getInt(map, "selectedTabPosition", 0) ?: 0,
                getBoolean(map, "scrollable", false) ?: false,
                getBoolean(map, "disableAutoScrollToCenter", false) ?: false,
                getInt(map, "paddingTop", -1) ?: -1,
                getInt(map, "paddingBottom", -1) ?: -1,
                getInt(map, "paddingStart", -1) ?: -1,
                getInt(map, "paddingEnd", -1) ?: -1,
                getString(map, "selectedItemBackgroundColor", null),
                getString(map, "itemTextColor", null),
                getString(map, "selectedItemTextColor", null),
                getString(map, "backgroundColor", null),
                getString(map, "rippleColor", null),
                getAny(map, "logging", null),
                getString(map, "theme", null))
    }

    @JvmStatic
    fun getTextVO(map: Any?) : TextVO? {
        if (map !is Map<*, *>) { return null }

        // "size" defaults to 0 here, not -1. Unlike TagVO, this VO does not distinguish a missing
        // size from an explicit 0.
        return TextVO(getString(map, "text", null),
                getString(map, "textColor", null),
                getInt(map, "size", 0) ?: 0,
                getString(map, "fontWeight", null),
                getBoolean(map, "strikethrough", false) ?: false,
                getBoolean(map, "underline", false) ?: false,
                getBoolean(map, "italic", false) ?: false,
                getBoolean(map, "useDp", false) ?: false,
                getString(map, "applySystemFontSize", null),
                getActionVO(map["action"]),
                getAny(map, "logging", null))
    }

    @JvmStatic
    fun getToastActionVO(map: Any?) : ToastActionVO? {
        if (map !is Map<*, *>) { return null }

        return ToastActionVO(getString(map, "type", null),
                getToastVO(map["data"]))
    }

    @JvmStatic
    fun getToastVO(map: Any?) : ToastVO? {
        if (map !is Map<*, *>) { return null }

        return ToastVO(getString(map, "message", null),
                getString(map, "duration", null))
    }

    @JvmStatic
    fun getTooltipDynamicViewItemVO(map: Any?) : TooltipDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        return TooltipDynamicViewItemVO(getString(map, "type", null),
                getTooltipVO(map["data"]),
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

    @JvmStatic
    fun getTooltipVO(map: Any?) : TooltipVO? {
        if (map !is Map<*, *>) { return null }

        return TooltipVO(getComponentVO(map["component"]),
                getString(map, "text", null),
                getRichTextItemVOList(map["textExpression"]),
                getImageVO(map["startImage"]),
                getImageVO(map["endImage"]),
                getString(map, "endImageAlignment", null),
                getString(map, "pointerDirection", null),
                getActionVO(map["endImageAction"]),
                getAny(map, "endImageLogging", null),
                getActionVO(map["action"]),
                getAny(map, "logging", null),
                getString(map, "theme", null))
    }

    @JvmStatic
    fun getUpRankProductAndMoveToCartActionVO(map: Any?) : UpRankProductAndMoveToCartActionVO? {
        if (map !is Map<*, *>) { return null }

        // Both "type" keys are read independently. The outer one comes from this map and the inner
        // one from the "data" map.
        return UpRankProductAndMoveToCartActionVO(getString(map, "type", null),
                getUpRankProductAndMoveToCartVO(map["data"]))
    }

    @JvmStatic
    fun getUpRankProductAndMoveToCartVO(map: Any?) : UpRankProductAndMoveToCartVO? {
        if (map !is Map<*, *>) { return null }

        // "validations" and "options" are taken only when they are Strings. Structured values
        // under these keys become null.
        return UpRankProductAndMoveToCartVO(getString(map, "id", null),
                getString(map, "vendorItemId", null),
                getString(map, "type", null),
                getString(map, "validations", null),
                getString(map, "options", null),
                getString(map, "referrer", null),
                getBoolean(map, "ignoreAddingIfExist", false) ?: false,
                getAny(map, "logging", null))
    }

    @JvmStatic
    fun getUpdateProductEntityDataMapActionVO(map: Any?) : UpdateProductEntityDataMapActionVO? {
        if (map !is Map<*, *>) { return null }

        // Only "type" is read and the second argument is always null. Anything else in the map is
        // ignored.
        return UpdateProductEntityDataMapActionVO(getString(map, "type", null),
                null)
    }

    @JvmStatic
    fun getUpdateUWidgetWithRemoteDataActionVO(map: Any?) : UpdateUWidgetWithRemoteDataActionVO? {
        if (map !is Map<*, *>) { return null }

        // Only "type" is read and the second argument is always null. Anything else in the map is
        // ignored.
        return UpdateUWidgetWithRemoteDataActionVO(getString(map, "type", null),
                null)
    }

    @JvmStatic
    fun getViewPagerDynamicViewItemVO(map: Any?) : ViewPagerDynamicViewItemVO? {
        if (map !is Map<*, *>) { return null }

        // The data slot is always passed as null; the "data" key of the map is never read here.
        // Only type, id, style and exposure strategy are taken from the input.
        return ViewPagerDynamicViewItemVO(getString(map, "type", null),
                null,
                getString(map, "id", null),
                getDynamicViewItemStyleVO(map["style"]),
                getCommonExposureVO(map["exposureStrategy"]),
                null)
    }

}
