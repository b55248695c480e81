package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.DeleteFBIProductActionVO
import com.telvilia.front.datamodel.common.definition.action.DeleteFBIProductVO
import com.telvilia.front.datamodel.common.definition.action.FetchProductEntityDetailActionVO
import com.telvilia.front.datamodel.common.definition.action.FetchProductEntityDetailVO
import com.telvilia.front.datamodel.common.definition.rds.business.ExtendedColorStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxChildItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DividerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlagBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.DiscountRateRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.FlagBadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.search.event.EventDataVO
import com.telvilia.front.datamodel.common.definition.search.event.EventVO

import kotlin.jvm.JvmStatic

/*
 * Adapter object that converts loosely typed map data into typed view-model objects.
 */
object DisplayItemToCDMAdapter {

    @JvmStatic
    fun getFillTabVO(map: Any?): FillTabVO? {
        // Any non-map input, such as null, a list or a string, returns null instead of throwing.
        // Every converter below follows the same rule.
        if (map !is Map<*, *>) {
            return null
        }
        // Arguments are positional, so their order must match the FillTabVO constructor. Paddings
        // default to -1 while sizes default to 0, which keeps an absent padding distinguishable
        // from an explicit 0. The repeated "?: default" guarantees a non-null value even if the
        // reader returns null.
        return FillTabVO(
            getComponentVO(map["component"]),
            getFillTabItemVOList(map["tabItems"]),
            getInt(map, "selectedTabPosition", 0) ?: 0,
            getInt(map, "minWidthOfItem", 0) ?: 0,
            getInt(map, "minWidthOfItemWithIcon", 0) ?: 0,
            getInt(map, "paddingTop", -1) ?: -1,
            getInt(map, "paddingBottom", -1) ?: -1,
            getInt(map, "paddingStart", -1) ?: -1,
            getInt(map, "paddingEnd", -1) ?: -1,
            getString(map, "itemStyle", "CIRCULAR"),
            getString(map, "selectedItemBackgroundColor", null),
            getString(map, "itemTextColor", null),
            getString(map, "selectedItemTextColor", null),
            getString(map, "backgroundColor", null),
            getInt(map, "layoutHeight", 0) ?: 0,
            getAny(map, "logging"),
            getString(map, "theme", null),
        )
    }

    @JvmStatic
    fun getFillTabItemVO(map: Any?): FillTabItemVO<*>? {
        if (map !is Map<*, *>) {
            return null
        }
        val mTabActionType = map["type"]
        // A missing or non-string "type" drops the whole item, because both the RDS_DEFAULT branch
        // and the generic fallback need a string type.
        if (mTabActionType !is String) {
            return null
        }
        val tabItemVO = when (mTabActionType) {
            "RDS_DEFAULT" -> getDefaultFillTabItemVO(map)
            else -> {
                // Any type other than RDS_DEFAULT goes to the custom builder first. Only when that
                // builder returns null is a generic item built, keeping the type string and the
                // raw "data" value unconverted. An unrecognised type therefore still yields a
                // non-null item instead of being dropped.
                DisplayItemToCDMManager.customFillTabItemVOBuilder(
                    map,
                    mTabActionType
                ) ?: FillTabItemVO(
                    mTabActionType,
                    map["data"]
                )
            }
        }
        return tabItemVO
    }

    @JvmStatic
    fun getFillTabItemVOList(list: Any?): List<FillTabItemVO<*>>? {
        // Null or empty input yields null, but a non-empty list whose entries all fail conversion
        // yields an empty list. Callers can see either result for "no tabs".
        return if (list is List<*> && list.isNotEmpty()) {
            val tabVOList = mutableListOf<FillTabItemVO<*>>()
            for (item in list) {
                // Entries that are not maps or have no string type are skipped rather than ending
                // the loop. The result can be shorter than the input, so its indices may not match
                // the source list.
                val mTabItemVO = getFillTabItemVO(item) ?: continue
                tabVOList.add(mTabItemVO)
            }
            tabVOList
        } else null
    }

    @JvmStatic
    fun getDynamicComponentItemVOList(list: Any?): List<DynamicComponentItemVO<*>>? {
        // As with tab items, null or empty input gives null, while a list of only unconvertible
        // entries gives an empty list.
        if (list !is List<*> || list.isEmpty()) {
            return null
        }
        return mutableListOf<DynamicComponentItemVO<*>>().apply {
            for (item in list) {
                // Failed entries are left out, and surviving items keep their input order.
                getDynamicComponentItemVO(item)?.let { add(it) }
            }
        }
    }

    @JvmStatic
    fun getDynamicComponentItemVO(map: Any?): DynamicComponentItemVO<*>? {
        if (map !is Map<*, *>) {
            return null
        }
        val mItemTypeData = map["type"]
        if (mItemTypeData !is String) {
            return null
        }
        // Only the generic fallback branch uses this raw value.
        val mItemData: Any? = map["data"]
        // Matching is on exact, case-sensitive type strings. Each branch receives the whole item
        // map rather than only its "data" value.
        return when (mItemTypeData) {
            "BUSINESS_OPTION_PICKER_PILL_BADGE" -> {
                getPillBadgeDynamicViewItemVO(map)
            }
            "BUSINESS_COUNTDOWN" -> {
                getCountDownTimerDynamicViewItemVO(map)
            }
            "RDS_TEXT_VIEW" -> {
                getRdsTextViewDynamicViewItemVO(map)
            }
            "RDS_IMAGE" -> {
                getRdsImageDynamicViewItemVO(map)
            }
            "RDS_BUTTON" -> {
                getButtonDynamicViewItemVO(map)
            }
            "RDS_TAG" -> {
                getTagDynamicViewItemVO(map)
            }
            "RDS_CHIP" -> {
                getChipDynamicViewItemVO(map)
            }
            "RDS_MESSAGE_BOX" -> {
                getMessageBoxDynamicViewItemVO(map)
            }
            "RDS_DIVIDER" -> {
                getDividerDynamicViewItemVO(map)
            }
            "RDS_FLAG_BADGE" -> {
                getFlagBadgeDynamicViewItemVO(map)
            }
            "RDS_STAR_RATING" -> {
                getStarRatingDynamicViewItemVO(map)
            }
            "RDS_FLEXBOX" -> {
                getFlexBoxDynamicViewItemVO(map)
            }
            "RDS_BUSINESS_COUPON" -> {
                getRdsCouponGraphicDynamicViewItemVO(map)
            }
            "RDS_TEXT_BUTTON" -> {
                getTextButtonDynamicViewItemVO(map)
            }
            "RDS_TEXT_BADGE" -> {
                getTextBadgeDynamicViewItemVO(map)
            }
            "RDS_CONTAINER_BUTTON" -> {
                getContainerButtonDynamicViewItemVO(map)
            }
            "BUSINESS_PAYMENT_DISCOUNT_NUDGE_RECTANGLE_BADGE" -> {
                getPaymentDiscountNudgeRectangleBadgeDynamicViewItemVO(map)
            }
            else -> {
                // Unlisted types go to the custom builder and otherwise fall back to a generic
                // item wrapping the raw "data". A string type therefore never makes this method
                // return null.
                DisplayItemToCDMManager.customDynamicComponentItemVOBuilder(
                    map, mItemTypeData
                ) ?: DynamicComponentItemVO(
                    mItemTypeData, mItemData
                )
            }
        }
    }

    @JvmStatic
    fun getDefaultImageTabItemVO(map: Any?): DefaultImageTabItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultImageTabItemVO(
            getString(map, "type", null),
            getDefaultImageTabItemDataVO(map["data"]),
            getString(map, "id", null)
        )
    }

    @JvmStatic
    fun getDefaultTextTabItemVO(map: Any?): DefaultTextTabItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultTextTabItemVO(
            getString(map, "type", null),
            getDefaultTextTabItemDataVO(map["data"]),
            getString(map, "id", null)
        )
    }

    @JvmStatic
    fun getDefaultImageTabItemDataVO(map: Any?): DefaultImageTabItemDataVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultImageTabItemDataVO(
            getString(map, "text", null),
            getImageVO(map["image"]),
            getActionVO(map["action"]),
            getAny(map, "logging")
        )
    }

    @JvmStatic
    fun getDefaultTextTabItemDataVO(map: Any?): DefaultTextTabItemDataVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DefaultTextTabItemDataVO(
            getString(map, "text", null),
            getRichTextItemVOList(map["textExpression"]),
            getString(map, "startImage", null),
            getString(map, "endImage", null),
            getBoolean(map, "isSelected", false) ?: false,
            getActionVO(map["action"]),
            getAny(map, "logging")
        )
    }

    @JvmStatic
    fun getDynamicViewItemStyleVO(map: Any?): DynamicViewItemStyleVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return DynamicViewItemStyleVO(
            getFloat(map, "alpha", -1F) ?: -1F,
            getBackgroundVO(map["background"]),
            getBoolean(map, "applyDataStyle", false) ?: false,
            getBoolean(map, "isVisible", true) ?: true,
            getRippleVO(map["ripple"])
        )
    }

    @JvmStatic
    fun getFetchProductEntityDetailActionVO(map: Any?): FetchProductEntityDetailActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FetchProductEntityDetailActionVO(
            getString(map, "type", null),
            getFetchProductEntityDetailVO(map["data"])
        )
    }

    @JvmStatic
    fun getFetchProductEntityDetailVO(map: Any?): FetchProductEntityDetailVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FetchProductEntityDetailVO(
            getString(map, "url", null),
            getActionVO(map["onFailureAction"])
        )
    }

    @JvmStatic
    fun getDeleteFBIProductActionVO(map: Any?): DeleteFBIProductActionVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DeleteFBIProductActionVO(
            getString(map, "type", null),
            getDeleteFBIProductVO(map["data"])
        )
    }

    @JvmStatic
    fun getDeleteFBIProductVO(map: Any?): DeleteFBIProductVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DeleteFBIProductVO(
            getString(map, "deleteProductUrl", null),
            getAny(map, "deleteProductData"),
            getAny(map, "logging")
        )
    }

    @JvmStatic
    fun getEventVO(map: Any?): EventVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return EventVO(
            getString(map, "type", null),
            getEventDataVO(map["data"])
        )
    }

    @JvmStatic
    fun getEventDataVO(map: Any?): EventDataVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return EventDataVO(
            getString(map, "id", null),
            getString(map, "condition", null),
            getActionVO(map["action"]),
            getAny(map, "logging")
        )
    }

    @JvmStatic
    fun getDiscountRateVO(map: Any?): DiscountRateVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DiscountRateVO(
            getComponentVO(map["component"]),
            getString(map, "text", null),
            getRichTextItemVOList(map["textExpression"]),
            getAny(map, "logging"),
            getString(map, "theme", null),
        )
    }

    @JvmStatic
    fun getDiscountRateDynamicViewItemVO(map: Any?): DiscountRateDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DiscountRateDynamicViewItemVO(
            getString(map, "type", null),
            getDiscountRateVO(map["data"]),
            getString(map, "id", null),
            getDynamicViewItemStyleVO(map["style"]),
            getCommonExposureVO(map["exposureStrategy"]),
            null
        )
    }

    @JvmStatic
    fun getDividerVO(map: Any?): DividerVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DividerVO(
            getString(map, "style", null),
            getString(map, "theme", null),
            getString(map, "colorLevel", null)
        )
    }

    @JvmStatic
    fun getDividerDynamicViewItemVO(map: Any?): DividerDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return DividerDynamicViewItemVO(
            getString(map, "type", null),
            getDividerVO(map["data"]),
            getString(map, "id", null),
            getDynamicViewItemStyleVO(map["style"]),
            getCommonExposureVO(map["exposureStrategy"]),
            null
        )
    }

    @JvmStatic
    fun getFlagBadgeVO(map: Any?): FlagBadgeVO? {
        if (map !is Map<*, *>) {
            return null
        }

        // Named arguments keep this call independent of the constructor's parameter order.
        // minHeight falls back to -1F when absent.
        return FlagBadgeVO(
            richTextItemVOList = getRichTextItemVOList(map["textExpression"]),
            backgroundColor = getString(map, "backgroundColor", null),
            action = getActionVO(map["action"]),
            logging = getAny(map, "logging"),
            padding = getPaddingVO(map["padding"]),
            minHeight = getFloat(map, "minHeight", -1F) ?: -1F
        )
    }

    @JvmStatic
    fun getFlagBadgeDynamicViewItemVO(map: Any?): FlagBadgeDynamicViewItemVO? {
        if (map !is Map<*, *>) {
            return null
        }
        return FlagBadgeDynamicViewItemVO(
            getString(map, "type", null),
            getFlagBadgeVO(map["data"]),
            getString(map, "id", null),
            getDynamicViewItemStyleVO(map["style"]),
            getCommonExposureVO(map["exposureStrategy"]),
            null
        )
    }

    @JvmStatic
    fun getFlagBadgeRichTextItemVO(map: Any?): FlagBadgeRichTextItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return FlagBadgeRichTextItemVO(
            alignment = getString(map, "alignment", null),
            baselineOffset = getInt(map, "baselineOffset", 0) ?: 0,
            type = getString(map, "type", null),
            data = getFlagBadgeVO(map["data"]),
            id = getString(map, "id", null)
        )
    }

    @JvmStatic
    fun getDiscountRateRichTextItemVO(map: Any?): DiscountRateRichTextItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return DiscountRateRichTextItemVO(
            alignment = getString(map, "alignment", null),
            baselineOffset = getInt(map, "baselineOffset", 0)?:0,
            type = getString(map, "type", null),
            data = getDiscountRateVO(map["data"]),
            id = getString(map, "id", null)
        )
    }

    @JvmStatic
    fun getExtendedColorStyleVO(map: Any?): ExtendedColorStyleVO? {
        if (map !is Map<*, *>) {
            return null
        }
        // The single cornerRadius and the per-corner cornerRadii are read independently, and both
        // are passed on.
        return ExtendedColorStyleVO(
            textColor = getString(map, "textColor", null),
            arrowColor = getString(map, "arrowColor", null),
            cornerRadius = getFloat(map, "cornerRadius", 0F) ?: 0F,
            borderColor = getString(map, "borderColor", null),
            borderWidth = getFloat(map, "borderWidth", 0F) ?: 0F,
            backgroundColor = getString(map, "backgroundColor", null),
            cornerRadii = getCornerRadiiVO(map["cornerRadii"]),
            type = getString(map, "type", null)
        )
    }

    @JvmStatic
    fun getFlexBoxChildItemVO(map: Any?): FlexBoxChildItemVO? {
        if (map !is Map<*, *>) {
            return null
        }

        return FlexBoxChildItemVO(
            childData = getDynamicComponentItemVO(map["childData"]),
            childLayoutParams = getFlexBoxChildItemLayoutParamsVO(map["childLayoutParams"]),
        )
    }

    @JvmStatic
    fun getFlexBoxChildItemLayoutParamsVO(map: Any?): FlexBoxChildItemLayoutParamsVO? {
        if (map !is Map<*, *>) {
            return null
        }

        // All arguments are positional and many share the type Int, so swapping two of them would
        // still compile. Order must follow the FlexBoxChildItemLayoutParamsVO constructor.
        // flexShrink defaults to 1F while flexGrow defaults to 0F and flexBasisPercent to -1F.
        return FlexBoxChildItemLayoutParamsVO(
            getInt(map, "width", 0) ?: 0,
            getInt(map, "height", 0) ?: 0,
            getString(map, "alignSelf", null),
            getBoolean(map, "wrapBefore", false) ?: false,
            getInt(map, "marginTop", 0) ?: 0,
            getInt(map, "marginBottom", 0) ?: 0,
            getInt(map, "marginStart", 0) ?: 0,
            getInt(map, "marginEnd", 0) ?: 0,
            getFloat(map, "flexGrow", 0F) ?: 0F,
            getFloat(map, "flexShrink", 1F) ?: 1F,
            getFloat(map, "flexBasisPercent", -1F) ?: -1F,
            getInt(map, "minWidth", 0) ?: 0,
            getInt(map, "minHeight", 0) ?: 0
        )
    }

    /**
     * Reads a numeric value from [map] for [key], accepting any [Number] subtype and converting
     * it to [Double] via [Number.toDouble]. Returns [defaultValue] if the key is absent or the
     * value is not a [Number].
     */
    private fun getDouble(map: Map<*, *>, key: String, defaultValue: Double?): Double? {
        // For example, an Int 3 gives 3.0 and a Float 1.5F gives 1.5. A String "3" is not a Number
        // and gives defaultValue. A Long above 2^53 loses precision in the conversion.
        return when (val value = getAny(map, key)) {
            is Number -> value.toDouble()
            else -> defaultValue
        }
    }
}
