/*
 * Extension helpers that record the list entity a widget was converted into, and compare against
 * it, under a fixed key in the widget-level storage. They also read per-component client data and
 * numeric metadata, clear sent flags on view-pager logs, and test for the GRID_2 template.
 */
@file:JvmName("UWidgetEntityExtension")

package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import java.io.Serializable

/**
 * False when there is no widget or the stored entity does not equal the given one.
 */
fun UWidgetEntity.isEntityConvertedTo(convertedEntity: CommonListEntity) = widget?.let {
    it.isWidgetConvertedTo(convertedEntity)
} ?: false

fun UWidgetVO.isWidgetConvertedTo(convertedEntity: CommonListEntity)
        = getConvertedEntity() == convertedEntity

@Suppress("unused")
fun UWidgetEntity.getComponentClientData(componentId: String) = widget?.let {
    getWidgetClientData(it)?.getComponentLevelClientData(componentId)
}

internal fun UWidgetVO.setConvertedEntity(entity: CommonListEntity) {
    // An entity that is not Serializable is stored as null, so getConvertedEntity then returns
    // null.
    getWidgetClientData(this)?.widgetLevelClientData?.widgetLevelStorage
        ?.put("CONVERTED_ENTITY", entity as? Serializable)
}

internal fun UWidgetVO.getConvertedEntity(): CommonListEntity? = getWidgetClientData(this)
    ?.widgetLevelClientData?.widgetLevelStorage
    ?.get("CONVERTED_ENTITY")
        as? CommonListEntity

fun UWidgetEntity?.resetLogSent() {
    if (this == null) return
    // Only non-null logs that are mutable maps get logSent set to false; other items are left as
    // they are.
    this.widget.getViewPagerItemLogs()?.filterNotNull()?.forEach { log -> (log as? MutableMap<String, Any>)?.put("logSent", false) }
}

internal fun UWidgetEntity.getLongMetadata(key: String, defaultValue: Long): Long =
    widget?.metadata?.get(key)?.toString()?.toLongOrNull() ?: defaultValue

internal fun UWidgetEntity.isGrid2Template(): Boolean =
    widgetCurrentTemplate == CommonViewType.GRID_2.value()
