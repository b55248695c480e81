package com.telvilia.front.datamodel.common.tool

import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseBottomSheetVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipActionVO
import com.telvilia.front.datamodel.common.definition.action.CloseTooltipVO
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionInfoVO
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionVO
import com.telvilia.front.datamodel.common.definition.action.ComposedActionListVO
import com.telvilia.front.datamodel.common.definition.action.CompositeActionVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardActionVO
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.action.DefaultActionVO
import com.telvilia.front.datamodel.common.definition.rds.business.CommonExposureVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.ConditionalDisplayViewVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ConditionalDisplayDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentStyleVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO

import kotlin.jvm.JvmStatic

/** CDU 데이터를 CDM data class로 변환하는 유틸리티 class */
@Suppress("UNCHECKED_CAST", "LongMethod", "LargeClass")
object DisplayItemToCDMAdapter {

    /**
     * The trailing positional null fills the last constructor parameter. Kotlin accepts a
     * positional argument after named ones only while every named argument stays in its declared
     * position, so reordering the named arguments here stops this from compiling. The same holds
     * for the other DynamicViewItem builders.
     */
    @JvmStatic
    fun getChipDynamicViewItemVO(map: Any?): ChipDynamicViewItemVO? {
        // The cast checks only that the value is a Map. Key and value types are not verified
        // because of erasure, which is why UNCHECKED_CAST is suppressed. Any non-map input,
        // including null, yields null instead of throwing.
        val item = map as? Map<String, Any> ?: return null
        return ChipDynamicViewItemVO(
            type = item.getString("type", null),
            data = getChipVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }

    /**
     * Non-null primitive fields repeat their default after the elvis, so they receive the default
     * even if the lookup yields null. A missing "borderWidth" becomes -1, not 0.
     */
    @JvmStatic
    fun getChipVO(map: Any?): ChipVO? {
        val item = map as? Map<String, Any> ?: return null
        return ChipVO(
            component = getComponentVO(item["component"]),
            text = item.getString("text", null),
            textExpression = getRichTextItemVOList(item["textExpression"]),
            startImage = getImageVO(item["startImage"]),
            startImageType = item.getString("startImageType", null),
            endImage = getImageVO(item["endImage"]),
            selected = item.getBoolean("selected", false) ?: false,
            backgroundColor = item.getString("backgroundColor", null),
            borderColor = item.getString("borderColor", null),
            borderWidth = item.getInt("borderWidth", -1) ?: -1,
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null),
            theme = item.getString("theme", null),
            isFontScale = item.getBoolean("isFontScale", false) ?: false,
            isRichTextHighPriority = item.getBoolean("isRichTextHighPriority", false) ?: false
        )
    }
    
    @JvmStatic
    fun getCloseBottomSheetActionVO(map: Any?): CloseBottomSheetActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseBottomSheetActionVO(
            type = item.getString("type", null),
            data = getCloseBottomSheetVO(item["data"])
        )
    }
    
    @JvmStatic
    fun getCloseBottomSheetVO(map: Any?): CloseBottomSheetVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseBottomSheetVO(
            logging = item.getAny("logging", null)
        )
    }
    
    @JvmStatic
    fun getCloseTooltipActionVO(map: Any?): CloseTooltipActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseTooltipActionVO(
            type = item.getString("type", null),
            data = getCloseTooltipVO(item["data"])
        )
    }
    
    /**
     * "data" is kept as the raw value, unlike the other builders, which convert their "data"
     * entry.
     */
    @JvmStatic
    fun getCloseTooltipVO(map: Any?): CloseTooltipVO? {
        val item = map as? Map<String, Any> ?: return null
        return CloseTooltipVO(
            tooltipId = item.getString("tooltipId", null),
            data = item.getAny("data", null)
        )
    }
    
    @JvmStatic
    fun getCommonExposureActionInfoVO(map: Any?): CommonExposureActionInfoVO? {
        val item = map as? Map<String, Any> ?: return null
        return CommonExposureActionInfoVO(
            id = item.getString("id", null),
            type = item.getString("type", null)
        )
    }
    
    @JvmStatic
    fun getCommonExposureActionVO(map: Any?): CommonExposureActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CommonExposureActionVO(
            type = item.getString("type", null),
            data = getCommonExposureActionInfoVO(item["data"])
        )
    }
    
    /**
     * A missing "hidingOnError" becomes false. The condition strings are kept unparsed.
     */
    @JvmStatic
    fun getCommonExposureVO(map: Any?): CommonExposureVO? {
        val item = map as? Map<String, Any> ?: return null
        return CommonExposureVO(
            id = item.getString("id", null),
            hidingOnError = item.getBoolean("hidingOnError", false) ?: false,
            exposureCondition = item.getString("exposureCondition", null),
            resetCondition = item.getString("resetCondition", null)
        )
    }
    
    /**
     * A missing "alpha" becomes 1.0f, so the component is fully opaque unless an alpha is sent.
     */
    @JvmStatic
    fun getComponentStyleVO(map: Any?): ComponentStyleVO? {
        val item = map as? Map<String, Any> ?: return null
        return ComponentStyleVO(
            padding = getPaddingVO(item["padding"]),
            background = getBackgroundVO(item["background"]),
            alpha = item.getFloat("alpha", 1.0f) ?: 1.0f
        )
    }
    
    @JvmStatic
    fun getComponentVO(map: Any?): ComponentVO? {
        val item = map as? Map<String, Any> ?: return null
        return ComponentVO(
            type = item.getString("type", null),
            size = item.getString("size", null),
            color = item.getString("color", null)
        )
    }
    
    /**
     * The nested actions under "composedActionList" are converted by getActionVOList. How deep the
     * nesting goes depends only on the input.
     */
    @JvmStatic
    fun getComposedActionListVO(map: Any?): ComposedActionListVO? {
        val item = map as? Map<String, Any> ?: return null
        return ComposedActionListVO(
            composedActionList = getActionVOList(item["composedActionList"])
        )
    }
    
    @JvmStatic
    fun getCompositeActionVO(map: Any?): CompositeActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CompositeActionVO(
            type = item.getString("type", null),
            data = getComposedActionListVO(item["data"])
        )
    }
    
    /**
     * A missing "baselineOffset" becomes 0. Nested rich text under "data" is parsed through
     * getRichTextItemVOList rather than kept raw.
     */
    @JvmStatic
    fun getCompositeRichTextItemVO(map: Any?): CompositeRichTextItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return CompositeRichTextItemVO(
            alignment = item.getString("alignment", null),
            baselineOffset = item.getInt("baselineOffset", 0) ?: 0,
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null),
            isRemoveFontPadding = item.getBoolean("isRemoveFontPadding", false) ?: false,
            type = item.getString("type", null),
            data = getRichTextItemVOList(item["data"]),
            id = item.getString("id", null)
        )
    }
    
    @JvmStatic
    fun getConditionalDisplayDynamicViewItemVO(map: Any?): ConditionalDisplayDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return ConditionalDisplayDynamicViewItemVO(
            type = item.getString("type", null),
            data = getConditionalDisplayViewVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }
    
    /**
     * A missing "maxVisibleCount" becomes 0.
     */
    @JvmStatic
    fun getConditionalDisplayViewVO(map: Any?): ConditionalDisplayViewVO? {
        val item = map as? Map<String, Any> ?: return null
        return ConditionalDisplayViewVO(
            viewId = item.getString("viewId", null),
            maxVisibleCount = item.getInt("maxVisibleCount", 0) ?: 0,
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null)
        )
    }
    
    @JvmStatic
    fun getContainerButtonDynamicViewItemVO(map: Any?): ContainerButtonDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return ContainerButtonDynamicViewItemVO(
            type = item.getString("type", null),
            data = getContainerButtonVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }
    
    @JvmStatic
    fun getContainerButtonVO(map: Any?): ContainerButtonVO? {
        val item = map as? Map<String, Any> ?: return null
        return ContainerButtonVO(
            component = getComponentVO(item["component"]),
            text = item.getString("text", null),
            textExpression = getRichTextItemVOList(item["textExpression"]),
            startImage = getImageVO(item["startImage"]),
            endImage = getImageVO(item["endImage"]),
            completed = item.getBoolean("completed", false) ?: false,
            disabled = item.getBoolean("disabled", false) ?: false,
            backgroundColor = item.getString("backgroundColor", null),
            borderColor = item.getString("borderColor", null),
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null),
            theme = item.getString("theme", null),
            isFontScale = item.getBoolean("isFontScale", false) ?: false
        )
    }
    
    /**
     * Returns null when the map has no "type" entry or that entry is not a String, so a content
     * item without a type is dropped entirely. "BOTTOM_SHEET_REMOTE_CONTENT" has its own parser.
     * Every other type goes to DisplayItemToCDMManager.customContentVOBuilder first, and only if
     * that returns null does it fall back to a generic ContentVO holding the raw "data" value
     * unconverted.
     */
    @JvmStatic
    fun getContentVO(map: Any?): ContentVO<*>? {
        val item = map as? Map<String, Any> ?: return null
        val type = item["type"] as? String ?: return null
        return when (type) {
            "BOTTOM_SHEET_REMOTE_CONTENT" -> getBottomSheetRemoteContentVO(item)
            else -> DisplayItemToCDMManager.customContentVOBuilder(item, type) ?: ContentVO(type, item["data"])
        }
    }
    
    /**
     * A missing value, a non-list value or an empty list all give null, never an empty list.
     * Elements that are not maps, or whose content type is missing, are skipped. For example,
     * three entries with one lacking "type" give a two-element list.
     */
    @JvmStatic
    fun getContentVOList(list: Any?): List<ContentVO<*>>? {
        if (list is List<*> && list.isNotEmpty()) {
            return list.mapNotNull { getContentVO(it) }.toMutableList()
        }
        return null
    }
    
    @JvmStatic
    fun getCopyToClipboardActionVO(map: Any?): CopyToClipboardActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CopyToClipboardActionVO(
            type = item.getString("type", null),
            data = getCopyToClipboardVO(item["data"])
        )
    }
    
    @JvmStatic
    fun getCopyToClipboardVO(map: Any?): CopyToClipboardVO? {
        val item = map as? Map<String, Any> ?: return null
        return CopyToClipboardVO(
            content = item.getString("content", null),
            successMessage = item.getString("successMessage", null),
            logging = item.getAny("logging", null)
        )
    }
    
    /**
     * Each corner defaults to 0f on its own, so a map holding only "topLeft": 8 gives 8f there and
     * square corners elsewhere.
     */
    @JvmStatic
    fun getCornerRadiiVO(map: Any?): CornerRadiiVO? {
        val item = map as? Map<String, Any> ?: return null
        return CornerRadiiVO(
            topLeft = item.getFloat("topLeft", 0f) ?: 0f,
            topRight = item.getFloat("topRight", 0f) ?: 0f,
            bottomLeft = item.getFloat("bottomLeft", 0f) ?: 0f,
            bottomRight = item.getFloat("bottomRight", 0f) ?: 0f
        )
    }
    
    @JvmStatic
    fun getCountDownTimerDynamicViewItemVO(map: Any?): CountDownTimerDynamicViewItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return CountDownTimerDynamicViewItemVO(
            type = item.getString("type", null),
            data = getCountDownTimerVO(item["data"]),
            id = item.getString("id", null),
            style = getDynamicViewItemStyleVO(item["style"]),
            exposureStrategy = getCommonExposureVO(item["exposureStrategy"]),
            null
        )
    }
    
    /**
     * "startTime" is read as a Long with 0L when missing. "applySystemFontSize" is kept as a
     * String, while "isFontScale" is a Boolean defaulting to false.
     */
    @JvmStatic
    fun getCountDownTimerStateVO(map: Any?): CountDownTimerStateVO? {
        val item = map as? Map<String, Any> ?: return null
        return CountDownTimerStateVO(
            state = item.getString("state", null),
            startTime = item.getLong("startTime", 0L) ?: 0L,
            text = item.getString("text", null),
            textColor = item.getString("textColor", null),
            fontWeight = item.getString("fontWeight", null),
            backgroundColor = item.getString("backgroundColor", null),
            format = item.getString("format", null),
            shortFormat = item.getString("shortFormat", null),
            textSize = item.getInt("textSize", 0) ?: 0,
            applySystemFontSize = item.getString("applySystemFontSize", null),
            isFontScale = item.getBoolean("isFontScale", false) ?: false
        )
    }
    
    /**
     * Like getContentVOList, an empty or non-list input gives null rather than an empty list, and
     * non-map elements are skipped. The returned list is mutable.
     */
    @JvmStatic
    fun getCountDownTimerStateVOList(list: Any?): List<CountDownTimerStateVO>? {
        if (list is List<*> && list.isNotEmpty()) {
            return list.mapNotNull { getCountDownTimerStateVO(it) }.toMutableList()
        }
        return null
    }
    
    /**
     * "countDownMillis" is read as a Long and defaults to 0L. A missing "cornerRadius" or "height"
     * becomes -1f rather than 0f. An empty or missing "stateList" leaves stateList null.
     */
    @JvmStatic
    fun getCountDownTimerVO(map: Any?): CountDownTimerVO? {
        val item = map as? Map<String, Any> ?: return null
        return CountDownTimerVO(
            countDownMillis = item.getLong("countDownMillis", 0L) ?: 0L,
            smallWidthThreshold = item.getInt("smallWidthThreshold", 0) ?: 0,
            cornerRadius = item.getFloat("cornerRadius", -1f) ?: -1f,
            height = item.getFloat("height", -1f) ?: -1f,
            stateList = getCountDownTimerStateVOList(item["stateList"]),
            logging = item.getAny("logging", null)
        )
    }
    
    @JvmStatic
    fun getCoupangSchemeActionVO(map: Any?): CoupangSchemeActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return CoupangSchemeActionVO(
            type = item.getString("type", null),
            data = getCoupangSchemeVO(item["data"])
        )
    }
    
    @JvmStatic
    fun getCoupangSchemeVO(map: Any?): CoupangSchemeVO? {
        val item = map as? Map<String, Any> ?: return null
        return CoupangSchemeVO(
            scheme = item.getString("scheme", null)
        )
    }
    
    /**
     * "data" is passed through as-is, without conversion, so its shape is whatever the source map
     * held.
     */
    @JvmStatic
    fun getDefaultActionVO(map: Any?): DefaultActionVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultActionVO(
            type = item.getString("type", null),
            data = item.getAny("data", null)
        )
    }
    
    /**
     * Every Int and Boolean field defaults to 0 or false when missing. Both buttons go through
     * getPopupButtonVO, so each is null when its map is absent.
     */
    @JvmStatic
    fun getDefaultBottomSheetContainerVO(map: Any?): DefaultBottomSheetContainerVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultBottomSheetContainerVO(
            maxHeightOffset = item.getInt("maxHeightOffset", 0) ?: 0,
            collapsible = item.getBoolean("collapsible", false) ?: false,
            style = item.getString("style", null),
            title = item.getString("title", null),
            titleExpression = getRichTextItemVOList(item["titleExpression"]),
            titleStartImage = getImageVO(item["titleStartImage"]),
            titleEndImage = getImageVO(item["titleEndImage"]),
            showDivider = item.getBoolean("showDivider", false) ?: false,
            closeType = item.getString("closeType", null),
            positiveButton = getPopupButtonVO(item["positiveButton"]),
            negativeButton = getPopupButtonVO(item["negativeButton"]),
            buttonLayoutOrientation = item.getString("buttonLayoutOrientation", null),
            hideBlanket = item.getBoolean("hideBlanket", false) ?: false,
            collapsedHeight = item.getInt("collapsedHeight", 0) ?: 0,
            logging = item.getAny("logging", null),
            theme = item.getString("theme", null)
        )
    }
    
    /**
     * A missing "maxWidth" becomes 0.
     */
    @JvmStatic
    fun getDefaultFillTabItemDataVO(map: Any?): DefaultFillTabItemDataVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultFillTabItemDataVO(
            text = item.getString("text", null),
            startImage = getImageVO(item["startImage"]),
            maxWidth = item.getInt("maxWidth", 0) ?: 0,
            startImageStyle = item.getString("startImageStyle", null),
            action = getActionVO(item["action"]),
            logging = item.getAny("logging", null)
        )
    }
    
    @JvmStatic
    fun getDefaultFillTabItemVO(map: Any?): DefaultFillTabItemVO? {
        val item = map as? Map<String, Any> ?: return null
        return DefaultFillTabItemVO(
            type = item.getString("type", null),
            data = getDefaultFillTabItemDataVO(item["data"]),
            id = item.getString("id", null)
        )
    }
    

}
