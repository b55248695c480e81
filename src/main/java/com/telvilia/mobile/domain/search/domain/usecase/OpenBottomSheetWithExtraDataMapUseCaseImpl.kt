/*
 * Fills the content of an OPEN_BOTTOM_SHEET action from an aiUspBottomSheet entry in an extra-data
 * map. invoke passes the action through untouched unless it lacks content and that entry is a map.
 * In that case buildBottomSheetAction copies the widget map and adds widgetLogging to it. When a
 * logging context is given, addLoggingContext then deep-copies that data through normalizeMap and
 * stamps the context identifiers into each exposure schema. A new action object is returned, and
 * the copy is made before any write, so the caller's map is never written to.
 */
package com.telvilia.mobile.domain.search.domain.usecase

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO

/**
 * Converts the ai usp bottom sheet map into the content of an OPEN_BOTTOM_SHEET action.
 */
class OpenBottomSheetWithExtraDataMapUseCaseImpl : OpenBottomSheetWithExtraDataMapUseCase {
    override fun invoke(
        actionVO: ActionVO,
        map: Map<*, *>?,
        context: SrpProductLoggingContext?,
    ): OpenBottomSheetActionVO? {
        // Null is returned only for actions of another type.
        val openBottomSheetActionVO = actionVO as? OpenBottomSheetActionVO ?: return null
        val actionData = openBottomSheetActionVO.data
        // Content that is already present wins, and the map is ignored.
        if (actionData?.content != null) {
            return openBottomSheetActionVO
        }
        // The action is returned unchanged when the map or the key is missing, or when the value
        // is not a map.
        val bottomSheetMap = map?.get("aiUspBottomSheet") as? Map<*, *> ?: return openBottomSheetActionVO
        return buildBottomSheetAction(openBottomSheetActionVO, bottomSheetMap, context)
    }

    private fun buildBottomSheetAction(
        openBottomSheetActionVO: OpenBottomSheetActionVO,
        bottomSheetMap: Map<*, *>,
        context: SrpProductLoggingContext?,
    ): OpenBottomSheetActionVO {
        // Without action data there is no header, container, footer or logging to carry over.
        val actionData = openBottomSheetActionVO.data ?: return openBottomSheetActionVO
        val widgetMap = bottomSheetMap["widget"] as? Map<*, *> ?: return openBottomSheetActionVO
        val widgetLogging = bottomSheetMap["widgetLogging"]
        // Null keys are dropped and the others are stringified, so a key of 1 becomes "1".
        val widgetData = widgetMap.entries.fold(mutableMapOf<String, Any?>()) { acc, (key, value) ->
            if (key != null) acc[key.toString()] = value
            acc
        }
        // The sheet-level widgetLogging replaces any widgetLogging key already in the widget.
        if (widgetLogging != null) widgetData["widgetLogging"] = widgetLogging
        val content = ContentVO<Map<String, Any?>>().apply {
            type = "BOTTOM_SHEET_UWIDGET"
            data = mapOf(
                "widget" to if (context != null) addLoggingContext(widgetData, context) else widgetData,
            )
        }
        // Type, header, container, footer and logging are copied from the original, so only
        // content changes.
        val updatedActionVO = OpenBottomSheetActionVO().also {
            it.type = openBottomSheetActionVO.type
            it.data = OpenBottomSheetVO().apply {
                header = actionData.header
                this.content = content
                container = actionData.container
                footer = actionData.footer
                logging = actionData.logging
            }
        }
        return updatedActionVO
    }

    /**
     * Copies recursively, turning keys into strings and dropping null keys. Keys with the same
     * string form collide, and the later one wins. Inside lists, only map items are normalized,
     * and nested lists stay as they are.
     */
    fun normalizeMap(source: Map<*, *>): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        source.forEach { (key, value) ->
            if (key == null) return@forEach
            val normalizedValue = when (value) {
                is Map<*, *> -> normalizeMap(value)
                is List<*> -> value.map { item ->
                    when (item) {
                        is Map<*, *> -> normalizeMap(item)
                        else -> item
                    }
                }.toMutableList()
                else -> value
            }
            result[key.toString()] = normalizedValue
        }
        return result
    }

    fun addLoggingContext(
        widgetData: Map<*, *>,
        context: SrpProductLoggingContext,
    ): Map<String, Any?> {
        val mutableWidgetData = normalizeMap(widgetData)
        // Each level is checked along widgetLogging.logging.bypass.exposureSchemas, and a missing
        // level returns the normalized copy without changes. The casts to mutable types succeed
        // because normalizeMap builds mutable maps and lists.
        val widgetLogging = mutableWidgetData["widgetLogging"] as? MutableMap<*, *> ?: return mutableWidgetData
        val logging = widgetLogging["logging"] as? MutableMap<*, *> ?: return mutableWidgetData
        val bypass = logging["bypass"] as? MutableMap<*, *> ?: return mutableWidgetData
        val exposureSchemas = bypass["exposureSchemas"] as? MutableList<*> ?: return mutableWidgetData

        exposureSchemas.forEach { entry ->
            val schemaMap = entry as? MutableMap<Any?, Any?> ?: return@forEach
            // Only non-null context values are written, and each overwrites an existing key of the
            // same name.
            context.productId?.let { schemaMap["productId"] = it }
            context.itemId?.let { schemaMap["itemId"] = it }
            context.vendorItemId?.let { schemaMap["vendorItemId"] = it }
            context.q?.let { schemaMap["q"] = it }
            context.searchId?.let { schemaMap["searchId"] = it }
        }
        return mutableWidgetData
    }
}
