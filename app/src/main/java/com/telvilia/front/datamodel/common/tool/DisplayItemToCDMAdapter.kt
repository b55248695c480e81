package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.front.datamodel.common.definition.action.AnchorProductVO
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionActionVO
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionVO
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventActionVO
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventVO
import com.telvilia.front.datamodel.common.definition.action.ChangeStateActionVO
import com.telvilia.front.datamodel.common.definition.action.ChangeStateVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.BadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.CheckBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.AnimatedImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BadgeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphDataVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.CheckBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.search.BannerVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentDataVO
import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO

import kotlin.jvm.JvmStatic

object DisplayItemToCDMAdapter {
    // ActionVO
    @JvmStatic
    fun getActionVO(map: Any?): ActionVO<*>? {
        // Every getter here returns null when the input is not a Map, so callers can pass any
        // nested value straight from the source map. A map without a String "type" is dropped
        // rather than built as an untyped action, so custom builders never see a type-less map.
        val item = map as? Map<*, *> ?: return null
        val type = item["type"] as? String ?: return null
        // Only these five types go to dedicated builders. Any other type, including one with no
        // matching builder, still produces an ActionVO, so unknown actions are never lost.
        when (type) {
            "COUPANG_SCHEME" -> {
                return getCoupangSchemeActionVO(map)
            }
            "OPEN_BOTTOM_SHEET" -> {
                return getOpenBottomSheetActionVO(map)
            }
            "CLOSE_BOTTOM_SHEET" -> {
                return getCloseBottomSheetActionVO(map)
            }
            "SHOW_RDS_DEFAULT_POPUP" -> {
                return getPopupActionVO(map)
            }
            "SHOW_TOAST" -> {
                return getToastActionVO(map)
            }
            else -> {
                // for supporting custom action
                return DisplayItemToCDMManager.customActionVOBuilder(item, type)
                    ?: ActionVO(type, item["data"])
            }
        }
    }

    @JvmStatic
    fun getActionVOList(list: Any?): List<ActionVO<*>>? {
        // An empty or non-list input yields null, never an empty list. A non-empty input whose
        // entries all fail conversion yields an empty list instead.
        return if (list is List<*> && list.isNotEmpty()) {
            val result = mutableListOf<ActionVO<*>>()
            // Entries that are not maps or lack a type are skipped, and the rest keep their input
            // order.
            list.forEach { getActionVO(it)?.let { data -> result.add(data) } }
            result
        } else {
            null
        }
    }

    @JvmStatic
    fun getAddToCartActionVO(map: Any?): AddToCartActionVO? {
        val item = map as? Map<*, *> ?: return null
        // The wrapper is built even when "data" is missing or not a map. In that case its payload
        // is null, while "type" is still read.
        return AddToCartActionVO(
            getString(item, "type"),
            getAddToCartVO(item["data"]),
        )
    }

    @JvmStatic
    fun getAddToCartVO(map: Any?): AddToCartVO? {
        val item = map as? Map<*, *> ?: return null
        return AddToCartVO(
            getString(item, "id"),
            getString(item, "itemId"),
            getString(item, "vendorItemId"),
            getString(item, "categoryId"),
            getString(item, "buttonType"),
            getString(item, "adultAuthPolicy"),
            getString(item, "onSuccessPopupPageUrl"),
            getString(item, "productTitle"),
            getString(item, "brand"),
            getDouble(item, "salesPrice", 0.0) ?: 0.0,
            getBoolean(item, "isMultiVi", false) ?: false,
            getString(item, "referrer"),
            getAny(item, "logging"),
        )
    }

    @JvmStatic
    fun getAnchorProductVO(map: Any?): AnchorProductVO? {
        val item = map as? Map<*, *> ?: return null
        return AnchorProductVO(
            getRichTextItemVO(item["image"]),
            getFlexBoxVO(item["anchorInfoFlexbox"]),
            getDynamicComponentItemVO(item["addToCartInfo"]),
            getActionVO(item["action"]),
        )
    }

    @JvmStatic
    fun getAnimatedImageVO(map: Any?): AnimatedImageVO? {
        val item = map as? Map<*, *> ?: return null
        return AnimatedImageVO(
            getString(item, "animatedImageUrl"),
            getString(item, "type"),
            getString(item, "url"),
            getFloat(item, "width", 0f) ?: 0f,
            getFloat(item, "height", 0f) ?: 0f,
            getFloat(item, "maxHeight", -1f) ?: -1f,
            getFloat(item, "minHeight", -1f) ?: -1f,
            getString(item, "tintColor"),
            getFloat(item, "alpha", -1f) ?: -1f,
            getBoolean(item, "disableTint", false) ?: false,
            getActionVO(item["action"]),
            getAny(item, "logging"),
            getString(item, "scaleType", "FIT_CENTER"),
            getString(item, "widthHeightRatio"),
            getString(item, "backgroundColor"),
            getString(item, "borderColor"),
            getFloat(item, "borderWidth", -1f) ?: -1f,
            getFloat(item, "cornerRadius", -1f) ?: -1f,
            getString(item, "applySystemFontSize"),
            getCornerRadiiVO(item["cornerRadii"]),
            getBoolean(item, "isGif", false) ?: false,
            getBoolean(item, "enableTTITracking", false) ?: false,
            getString(item, "ttiTrackingKey"),
            getString(item, "placeholder")
        )
    }

    @JvmStatic
    fun getApplyTabSelectionActionVO(map: Any?): ApplyTabSelectionActionVO? {
        val item = map as? Map<*, *> ?: return null
        return ApplyTabSelectionActionVO(
            getString(item, "type"),
            getApplyTabSelectionVO(item["data"])
        )
    }

    @JvmStatic
    fun getApplyTabSelectionVO(map: Any?): ApplyTabSelectionVO? {
        val item = map as? Map<*, *> ?: return null
        return ApplyTabSelectionVO(
            getString(item, "id")
        )
    }

    @JvmStatic
    fun getBackgroundVO(map: Any?): BackgroundVO? {
        val item = map as? Map<*, *> ?: return null
        return BackgroundVO(
            getFloat(item, "cornerRadius", 0f) ?: 0f,
            getString(item, "borderColor"),
            getFloat(item, "borderWidth", 0f) ?: 0f,
            getString(item, "backgroundColor"),
            getCornerRadiiVO(item["cornerRadii"]),
            getString(item, "type")
        )
    }

    @JvmStatic
    fun getBadgeDynamicViewItemVO(map: Any?): BadgeDynamicViewItemVO? {
        val item = map as? Map<*, *> ?: return null
        return BadgeDynamicViewItemVO(
            getString(item, "type"),
            getBadgeVO(item["data"]),
            getString(item, "id"),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getBadgeRichTextItemVO(map: Any?): BadgeRichTextItemVO? {
        val item = map as? Map<*, *> ?: return null
        return BadgeRichTextItemVO(
            getString(item, "alignment"),
            getInt(item, "baselineOffset", 0) ?: 0,
            getString(item, "type"),
            getBadgeVO(item["data"]),
            getString(item, "id"),
        )
    }

    @JvmStatic
    fun getBadgeVO(map: Any?): BadgeVO? {
        val item = map as? Map<*, *> ?: return null
        return BadgeVO(
            getComponentVO(item["component"]),
            getString(item, "appearance"),
            getString(item, "ratio"),
            getString(item, "text"),
            getRichTextItemVOList(item["textExpression"]),
            getImageVO(item["startImage"]),
            getString(item, "backgroundColor"),
            getString(item, "borderColor"),
            getInt(item, "borderWidth", -1) ?: -1,
            getInt(item, "cornerRadius", -1) ?: -1,
            getPaddingVO(item["padding"]),
            getFloat(item, "minWidth", -1f) ?: -1f,
            getActionVO(item["action"]),
            getAny(item, "logging"),
            getString(item, "theme"),
            getString(item, "applySystemFontSize"),
            getBoolean(item, "isFontScale", false) ?: false,
            getInt(item, "maxLines", 0) ?: 0,
            getString(item, "ellipsize"),
        )
    }

    @JvmStatic
    fun getBannerVO(map: Any?): BannerVO? {
        val item = map as? Map<*, *> ?: return null
        return BannerVO(
            getString(item, "borderColor"),
            getString(item, "text"),
            getRichTextItemVOList(item["textExpression"]),
            getDynamicComponentItemVO(item["endButton"]),
            getActionVO(item["action"]),
            getAny(item, "logging")
        )
    }

    @JvmStatic
    fun getBlacklistEventActionVO(map: Any?): BlacklistEventActionVO? {
        val item = map as? Map<*, *> ?: return null
        return BlacklistEventActionVO(
            getString(item, "type"),
            getBlacklistEventVO(item["data"]),
        )
    }

    @JvmStatic
    fun getBlacklistEventVO(map: Any?): BlacklistEventVO? {
        val item = map as? Map<*, *> ?: return null
        return BlacklistEventVO(
            getString(item, "eventId"),
            getLong(item, "timeToLive", 0) ?: 0,
            getString(item, "storageScope"),
        )
    }

    @JvmStatic
    fun getBottomSheetContainerVO(map: Any?): BottomSheetContainerVO? {
        val item = map as? Map<*, *> ?: return null
        return BottomSheetContainerVO(
            getString(item, "style"),
            getString(item, "title"),
            getRichTextItemVOList(item["titleExpression"]),
            getImageVO(item["titleStartImage"]),
            getImageVO(item["titleEndImage"]),
            getBoolean(item, "showDivider", false) ?: false,
            getString(item, "closeType"),
            getPopupButtonVO(item["positiveButton"]),
            getPopupButtonVO(item["negativeButton"]),
            getString(item, "buttonLayoutOrientation"),
            getBoolean(item, "hideBlanket", false) ?: false,
            getInt(item, "collapsedHeight", 0) ?: 0,
            getAny(item, "logging"),
            getString(item, "theme")
        )
    }

    @JvmStatic
    fun getBottomSheetRemoteContentDataVO(map: Any?): BottomSheetRemoteContentDataVO? {
        val item = map as? Map<*, *> ?: return null
        return BottomSheetRemoteContentDataVO(
            getString(item, "url"),
            getString(item, "surfaceType"),
            getInt(item, "failureRetry", 0) ?: 0,
            getString(item, "loadingScreen")
        )
    }

    @JvmStatic
    fun getBottomSheetRemoteContentVO(map: Any?): BottomSheetRemoteContentVO? {
        val item = map as? Map<*, *> ?: return null
        return BottomSheetRemoteContentVO(
            getString(item, "type"),
            getBottomSheetRemoteContentDataVO(item["data"]),
        )
    }

    @JvmStatic
    fun getBulletParagraphDataVO(map: Any?): BulletParagraphDataVO? {
        val item = map as? Map<*, *> ?: return null
        return BulletParagraphDataVO(
            getRichTextItemVOList(item["paragraphData"]),
            getString(item, "bulletColor"),
            getFloat(item, "bulletRadius", 0f) ?: 0f,
            getFloat(item, "bulletStartPadding", -1f) ?: -1f,
            getFloat(item, "bulletEndPadding", -1f) ?: -1f,
            getString(item, "bulletType"),
            getRichTextItemVOList(item["bulletExpression"]),
        )
    }

    @JvmStatic
    fun getBulletParagraphRichTextItemVO(map: Any?): BulletParagraphRichTextItemVO? {
        val item = map as? Map<*, *> ?: return null
        return BulletParagraphRichTextItemVO(
            getString(item, "type"),
            getBulletParagraphDataVO(item["data"]),
            getString(item, "id")
        )
    }

    @JvmStatic
    fun getButtonDynamicViewItemVO(map: Any?): ButtonDynamicViewItemVO? {
        val item = map as? Map<*, *> ?: return null
        return ButtonDynamicViewItemVO(
            getString(item, "type"),
            getButtonVO(item["data"]),
            getString(item, "id"),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getButtonVO(map: Any?): ButtonVO? {
        val item = map as? Map<*, *> ?: return null
        return ButtonVO(
            getComponentVO(item["component"]),
            getString(item, "appearance"),
            getString(item, "text"),
            getRichTextItemVOList(item["textExpression"]),
            getImageVO(item["startImage"]),
            getImageVO(item["endImage"]),
            getImageVO(item["image"]),
            getBoolean(item, "disabled", false) ?: false,
            getString(item, "backgroundColor"),
            getString(item, "borderColor"),
            getActionVO(item["action"]),
            getAny(item, "logging"),
            getString(item, "theme"),
            getBoolean(item, "isFontScale", false) ?: false
        )
    }

    @JvmStatic
    fun getChangeStateActionVO(map: Any?): ChangeStateActionVO? {
        val item = map as? Map<*, *> ?: return null
        return ChangeStateActionVO(
            getString(item, "type"),
            getChangeStateVO(item["data"]),
        )
    }

    @JvmStatic
    fun getChangeStateVO(map: Any?): ChangeStateVO? {
        val item = map as? Map<*, *> ?: return null
        return ChangeStateVO(
            getString(item, "id"),
            getString(item, "newState"),
            getLong(item, "delay", 0) ?: 0,
        )
    }

    @JvmStatic
    fun getCheckBoxDynamicViewItemVO(map: Any?): CheckBoxDynamicViewItemVO? {
        val item = map as? Map<*, *> ?: return null
        return CheckBoxDynamicViewItemVO(
            getString(item, "type"),
            getCheckBoxVO(item["data"]),
            getString(item, "id"),
            getDynamicViewItemStyleVO(item["style"]),
            getCommonExposureVO(item["exposureStrategy"]),
            null,
        )
    }

    @JvmStatic
    fun getCheckBoxVO(map: Any?): CheckBoxVO? {
        val item = map as? Map<*, *> ?: return null
        return CheckBoxVO(
            getComponentVO(item["component"]),
            getBoolean(item, "checked", false) ?: false,
            getBoolean(item, "disable", false) ?: false,
            getInt(item, "borderWidth", -1) ?: -1,
            getString(item, "borderColor"),
            getInt(item, "cornerRadius", -1) ?: -1,
            getString(item, "currentTintColor"),
            getString(item, "currentCheckImageTintColor"),
            getString(item, "rippleEffectColor"),
            getString(item, "theme", "COUPANG"),
            getAny(item, "logging")
        )
    }

    @JvmStatic
    private fun getAny(item: Map<*, *>?, key: String, defaultValue: Any? = null): Any? {
        // Because of the elvis operator, a key present with an explicit null value is treated the
        // same as a missing key, and both get defaultValue.
        return item?.get(key) ?: defaultValue
    }

    @JvmStatic
    private fun getBoolean(item: Map<*, *>?, key: String, defaultValue: Boolean? = null): Boolean? {
        val value = getAny(item, key)
        // This is a safe cast with no parsing. A value of another type, such as the String "true"
        // or the number 1, falls back to defaultValue.
        return value as? Boolean ?: defaultValue
    }

}
