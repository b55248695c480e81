package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.QatcAndOpenOptionTableBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.RenderSectionActionVO
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityActionVO
import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO
import com.telvilia.front.datamodel.common.definition.action.ShowRdsBottomSheetWithRemoteEntityListActionVO
import com.telvilia.front.datamodel.common.definition.action.ShowRdsBottomSheetWithRemoteEntityListVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetActionVO
import com.telvilia.front.datamodel.common.definition.action.ShowSimilarProductsWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerConfigVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerListDividerVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SimpleDividerVO
import com.telvilia.front.datamodel.common.definition.rds.parts.QuantityPickerVO

import kotlin.jvm.JvmStatic

/**
 * Builds view-model objects from loosely typed map payloads. Every builder takes Any? and returns
 * null when the value is not a Map, so a missing or malformed subtree turns only that field into
 * null instead of failing the whole parse. Nested fields go through their own builders, which
 * apply the same rule.
 */
object DisplayItemToCDMAdapter {

    @JvmStatic
    fun getQatcAndOpenOptionTableBottomSheetActionVO(map: Any?): QatcAndOpenOptionTableBottomSheetActionVO? {
        if (map !is Map<*, *>) return null
        // The is-check covers only the Map itself. Keys are assumed to be Strings and values are
        // read by string key, so entries under keys of any other type are never matched.
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcAndOpenOptionTableBottomSheetActionVO(
            getString(item, "type", null),
            getQatcAndOpenOptionTableBottomSheetVO(item["data"]))
    }

    @JvmStatic
    fun getQatcAndOpenOptionTableBottomSheetVO(map: Any?): QatcAndOpenOptionTableBottomSheetVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The payload key "openBottomSheet" fills the option-table bottom sheet, and
        // "nextActionAfterAtc" is parsed as a generic action. Renaming either key breaks the match
        // with the payload.
        return QatcAndOpenOptionTableBottomSheetVO(
            getAddToCartVO(item["addToCart"]),
            getOptionTableBottomSheetVO(item["openBottomSheet"]),
            getAny(item, "logging", null),
            getActionVO(item["nextActionAfterAtc"]))
    }

    @JvmStatic
    fun getQatcCtaDeleteDynamicViewItemVO(map: Any?): QatcCtaDeleteDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The last constructor argument is always null and is never read from the map. The same
        // holds for every *DynamicViewItemVO builder in this object.
        return QatcCtaDeleteDynamicViewItemVO(
            getString(item, "type", null),
            getQatcCtaDeleteViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcCtaDeleteViewItemVO(map: Any?): QatcCtaDeleteViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "cta" and "delete" are both parsed with the same container-button builder, so either one
        // can be null on its own.
        return QatcCtaDeleteViewItemVO(
            getContainerButtonVO(item["cta"]),
            getContainerButtonVO(item["delete"]))
    }

    @JvmStatic
    fun getQatcCtaQuantityPickerDynamicViewItemVO(map: Any?): QatcCtaQuantityPickerDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcCtaQuantityPickerDynamicViewItemVO(
            getString(item, "type", null),
            getQatcCtaQuantityPickerViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcCtaQuantityPickerViewItemVO(map: Any?): QatcCtaQuantityPickerViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcCtaQuantityPickerViewItemVO(
            getContainerButtonVO(item["cta"]),
            getQuantityPickerVO(item["quantityPicker"]))
    }

    @JvmStatic
    fun getQatcDynamicViewItemVO(map: Any?): QatcDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcDynamicViewItemVO(
            getString(item, "type", null),
            getQatcViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcQuantityPickerDynamicViewItemVO(map: Any?): QatcQuantityPickerDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcQuantityPickerDynamicViewItemVO(
            getString(item, "type", null),
            getQatcQuantityPickerViewItemVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getQatcQuantityPickerViewItemVO(map: Any?): QatcQuantityPickerViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcQuantityPickerViewItemVO(
            getContainerButtonVO(item["cta"]),
            getQuantityPickerVO(item["quantityPicker"]))
    }

    @JvmStatic
    fun getQatcViewItemVO(map: Any?): QatcViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return QatcViewItemVO(
            getActionVO(item["action"]),
            getAny(item, "logging", null))
    }

    @JvmStatic
    fun getQuantityPickerVO(map: Any?): QuantityPickerVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Each elvis repeats the key's default so the constructor always gets a non-null value.
        // When all keys are absent, the result is value 0, minValue 0, maxValue 999 and stepValue
        // 1. Nothing here checks that value lies between minValue and maxValue, or that stepValue
        // is positive.
        return QuantityPickerVO(
            getInt(item, "value", 0) ?: 0,
            getInt(item, "minValue", 0) ?: 0,
            getInt(item, "maxValue", 999) ?: 999,
            getInt(item, "stepValue", 1) ?: 1,
            getString(item, "borderColor", null),
            getString(item, "imageTintColor", null),
            getBoolean(item, "disabled", false) ?: false,
            getAny(item, "logging", null),
            getAny(item, "plusButtonLogging", null),
            getAny(item, "minusButtonLogging", null),
            getAny(item, "customMinusButtonLogging", null),
            getString(item, "theme", null))
    }

    @JvmStatic
    fun getRdsCouponGraphicDynamicViewItemVO(map: Any?): RdsCouponGraphicDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsCouponGraphicDynamicViewItemVO(
            getString(item, "type", null),
            getRdsCouponGraphicVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getRdsCouponGraphicVO(map: Any?): RdsCouponGraphicVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "component", "textExpression" and "action" go through nested builders. A wrong shape
        // under any of them leaves only that field null. isFontScale is false when absent.
        return RdsCouponGraphicVO(
            getComponentVO(item["component"]),
            getString(item, "text", null),
            getRichTextItemVOList(item["textExpression"]),
            getString(item, "backgroundColor", null),
            getString(item, "borderColor", null),
            getString(item, "endShapeColor", null),
            getActionVO(item["action"]),
            getAny(item, "logging", null),
            getBoolean(item, "isFontScale", false) ?: false)
    }

    @JvmStatic
    fun getRdsImageDynamicViewItemVO(map: Any?): RdsImageDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsImageDynamicViewItemVO(
            getString(item, "type", null),
            getImageVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getRdsImageRichTextItemVO(map: Any?): RdsImageRichTextItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // baselineOffset defaults to 0 when absent. "data" is parsed as an image, while the text
        // variant below parses it as text.
        return RdsImageRichTextItemVO(
            getString(item, "alignment", null),
            getInt(item, "baselineOffset", 0) ?: 0,
            getString(item, "type", null),
            getImageVO(item["data"]),
            getString(item, "id", null))
    }

    @JvmStatic
    fun getRdsTextRichTextItemVO(map: Any?): RdsTextRichTextItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsTextRichTextItemVO(
            getString(item, "type", null),
            getTextVO(item["data"]),
            getString(item, "id", null))
    }

    @JvmStatic
    fun getRdsTextViewDynamicViewItemVO(map: Any?): RdsTextViewDynamicViewItemVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RdsTextViewDynamicViewItemVO(
            getString(item, "type", null),
            getRdsTextViewVO(item["data"]),
            getString(item, "id", null),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null)
    }

    @JvmStatic
    fun getRdsTextViewVO(map: Any?): RdsTextViewVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // Most booleans here default to false, but showEllipsis defaults to true. borderWidth and
        // cornerRadius default to -1f rather than 0f, so an absent key and an explicit 0 stay
        // distinguishable.
        return RdsTextViewVO(
            getRichTextItemVOList(item["textExpression"]),
            getInt(item, "maxLines", 0) ?: 0,
            getBoolean(item, "showEllipsis", true) ?: true,
            getActionVO(item["action"]),
            getString(item, "textAlignment", null),
            getFloat(item, "lineSpacing", 0f) ?: 0f,
            getAny(item, "logging", null),
            getString(item, "backgroundColor", null),
            getString(item, "borderColor", null),
            getFloat(item, "borderWidth", -1f) ?: -1f,
            getFloat(item, "cornerRadius", -1f) ?: -1f,
            getCornerRadiiVO(item["cornerRadii"]),
            getString(item, "text", null),
            null,
            getBoolean(item, "isRemoveFontPadding", false) ?: false)
    }

    @JvmStatic
    fun getRenderSectionActionVO(map: Any?): RenderSectionActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "data" is passed through raw via getAny and is not converted, so its shape is left to
        // whoever consumes the action.
        return RenderSectionActionVO(
            getString(item, "type", null),
            getAny(item, "data", null))
    }

    @JvmStatic
    fun getReplaceProductEntityActionVO(map: Any?): ReplaceProductEntityActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ReplaceProductEntityActionVO(
            getString(item, "type", null),
            getReplaceProductEntityVO(item["data"]))
    }

    @JvmStatic
    fun getReplaceProductEntityVO(map: Any?): ReplaceProductEntityVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ReplaceProductEntityVO(
            getString(item, "url", null))
    }

    @JvmStatic
    fun getRichTextItemVO(map: Any?): RichTextItemVO<*>? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // An item whose "type" is missing or not a String yields null, and the list builder then
        // drops it.
        val type = item["type"] as? String ?: return null

        // The original map is handed to the specific builder, which checks it again and reads
        // "data" in its own shape. Adding a new built-in type means adding its branch here, ahead
        // of the else.
        return when (type) {
            "RDS_TEXT" -> getRdsTextRichTextItemVO(map)
            "RDS_IMAGE" -> getRdsImageRichTextItemVO(map)
            "RDS_FLAG_BADGE" -> getFlagBadgeRichTextItemVO(map)
            "RDS_BULLET" -> getBulletParagraphRichTextItemVO(map)
            "RDS_TAG" -> getTagRichTextItemVO(map)
            "RDS_COMPOSITE" -> getCompositeRichTextItemVO(map)
            "RDS_PARAGRAPH" -> getParagraphStyleRichTextItemVO(map)
            "RDS_SPACING" -> getSpacingRichTextItemVO(map)
            // Other types go to the registered custom builder, else a generic item with the raw data.
            else -> DisplayItemToCDMManager.customRichTextItemVOBuilder(item, type) ?: RichTextItemVO(type, item["data"])
        }
    }

    @JvmStatic
    fun getRichTextItemVOList(list: Any?): List<RichTextItemVO<*>>? {
        // An empty or non-list input returns null, not an empty list. A non-empty input can still
        // give an empty list if every element is dropped by getRichTextItemVO. Callers must handle
        // both cases.
        if (list !is List<*> || list.isEmpty()) return null

        // Order is kept. Only non-map elements and elements without a String "type" are skipped,
        // because unknown types still become generic items.
        return list.mapNotNull { getRichTextItemVO(it) }
    }

    @JvmStatic
    fun getRippleVO(map: Any?): RippleVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return RippleVO(
            getString(item, "color", null),
            getString(item, "maskColor", null))
    }

    @JvmStatic
    fun getShowRdsBottomSheetWithRemoteEntityListActionVO(map: Any?): ShowRdsBottomSheetWithRemoteEntityListActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ShowRdsBottomSheetWithRemoteEntityListActionVO(
            getString(item, "type", null),
            getShowRdsBottomSheetWithRemoteEntityListVO(item["data"]))
    }

    @JvmStatic
    fun getShowRdsBottomSheetWithRemoteEntityListVO(map: Any?): ShowRdsBottomSheetWithRemoteEntityListVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The key is literally "bottomSheetContainerVO", with the suffix, unlike the other keys in
        // this object. It must match the payload exactly.
        return ShowRdsBottomSheetWithRemoteEntityListVO(
            getString(item, "url", null),
            getAnchorProductVO(item["anchorProduct"]),
            getBottomSheetContainerVO(item["bottomSheetContainerVO"]))
    }

    @JvmStatic
    fun getShowSimilarProductsWidgetActionVO(map: Any?): ShowSimilarProductsWidgetActionVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        return ShowSimilarProductsWidgetActionVO(
            getString(item, "type", null),
            getShowSimilarProductsWidgetVO(item["data"]))
    }

    @JvmStatic
    fun getShowSimilarProductsWidgetVO(map: Any?): ShowSimilarProductsWidgetVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // All three fields are kept as raw strings, and null stands for a key that is absent or
        // not a string.
        return ShowSimilarProductsWidgetVO(
            getString(item, "url", null),
            getString(item, "clickAgainAction", null),
            getString(item, "fspTriggerSource", null))
    }

    @JvmStatic
    fun getSimpleDividerConfigVO(map: Any?): SimpleDividerConfigVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // When all keys are absent, dividerWidth is 1f, the three spacing values are 0f, the
        // boolean is false and the color is null.
        return SimpleDividerConfigVO(
            getFloat(item, "dividerWidth", 1f) ?: 1f,
            getBoolean(item, "usePxInDividerWidth", false) ?: false,
            getFloat(item, "dividerMiddleGap", 0f) ?: 0f,
            getFloat(item, "firstDividerStartingSpacing", 0f) ?: 0f,
            getFloat(item, "lastDividerEndingSpacing", 0f) ?: 0f,
            getString(item, "dividerColor", null))
    }

    @JvmStatic
    fun getSimpleDividerListDividerVO(map: Any?): SimpleDividerListDividerVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // "config" holds a SimpleDividerVO, which wraps both a vertical and a horizontal config.
        // Either config may be null independently.
        return SimpleDividerListDividerVO(
            getString(item, "type", null),
            getSimpleDividerVO(item["config"]))
    }

    @JvmStatic
    fun getSimpleDividerVO(map: Any?): SimpleDividerVO? {
        if (map !is Map<*, *>) return null
        @Suppress("UNCHECKED_CAST")
        val item = map as Map<String, Any?>

        // The two directions are read from separate keys and built with the same config builder,
        // so the defaults above apply to each one.
        return SimpleDividerVO(
            getSimpleDividerConfigVO(item["verticalDivider"]),
            getSimpleDividerConfigVO(item["horizontalDivider"]))
    }

}
