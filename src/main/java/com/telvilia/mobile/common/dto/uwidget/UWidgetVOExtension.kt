/*
 * Extension helpers that turn the loosely typed maps on widget and layout value objects into typed
 * views: client data stored under a reserved metadata key, logging payloads chosen by their type
 * string, divider and margin settings, and the active template. Client data is created lazily. The
 * getters first make metadata mutable, then insert a fresh UWidgetClientData if none is there, so
 * even a read changes the object. The logging-manager flag, cached converted widgets and lazy
 * component logs all live in that stored client data. copyWithoutClientData removes it from a
 * copy.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.toLoggingItem
import com.telvilia.mobile.common.logger.util.toLoggingVO
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.implicitlogging.ImplicitLogData

// Metadata key under which client-side widget data is stored
const val UWIDGET_CLIENT_DATA_KEY = "#androidReserved"

/**
 * Changes the layout. The first call stores an empty UWidgetClientData through getOrPut, and later
 * calls return that same instance. Returns null for a null receiver or when the key holds a value
 * of another type.
 */
inline fun UDynamicLayoutVO?.getLayoutClientData(): UWidgetClientData? {
    return getMutableLayoutMetadata()?.getOrPut(UWIDGET_CLIENT_DATA_KEY) { UWidgetClientData() } as? UWidgetClientData
}

/**
 * Works like getLayoutClientData but on widget metadata, so the first read inserts an empty
 * UWidgetClientData into the widget's metadata map.
 */
inline fun UWidgetVO?.getWidgetClientData(): UWidgetClientData? {
    return getMutableWidgetMetadata()?.getOrPut(UWIDGET_CLIENT_DATA_KEY) { UWidgetClientData() } as? UWidgetClientData
}

// The same in the forms that other callers write: getWidgetClientData(vo), vo.widgetClientData.
fun getWidgetClientData(vo: UWidgetVO?): UWidgetClientData? = vo.getWidgetClientData()
/**
 * The getter runs on every access, so reading this property can also insert client data into
 * metadata.
 */
val UWidgetVO?.widgetClientData: UWidgetClientData? get() = getWidgetClientData()

/**
 * Returns data only when widgetLogging has type IMPLICIT_LOG and its logging is a map. Otherwise
 * it returns null.
 */
inline fun UWidgetVO?.getImplicitWidgetLogData(): ImplicitLogData? {
    return this?.widgetLogging?.takeIf { it.type == "IMPLICIT_LOG" }?.let { it.logging as? Map<String, Any?> }?.let {
        // serverTime accepts a Long or a Double; for example, 1.7E12 becomes 1700000000000. A
        // missing value or any other type gives 0. enable defaults to false, and extra defaults to
        // a new empty mutable map.
        ImplicitLogData(
            traceId = it["traceId"] as? String,
            serverTime = it["serverTime"]?.let { serverTime ->
                when (serverTime) {
                    is Long -> serverTime
                    is Double -> serverTime.toLong()
                    else -> 0L
                }
            } ?: 0L,
            enable = it["enable"] as? Boolean ?: false,
            widgetName = it["widgetName"] as? String,
            widgetId = it["widgetId"] as? String,
            extra = (it["extra"] as? MutableMap<String, String>) ?: mutableMapOf()
        )
    }
}

/**
 * Returns null unless widgetLogging has type PRODUCT_UNIT_LOGGING and its logging casts to a
 * mutable map, which toLoggingVO then converts.
 */
inline fun UWidgetVO?.getProductUnitLogging(): LoggingVO? {
    val loggingMap = this?.widgetLogging?.takeIf {
        it.type == "PRODUCT_UNIT_LOGGING"
    }?.logging as? MutableMap<String, Any?> ?: return null
    return loggingMap.toLoggingVO()
}

/**
 * The new object shares every field with the receiver by reference except metadata. Metadata is
 * copied first, so removing the reserved key leaves the original's client data in place.
 */
inline fun UWidgetVO.copyWithoutClientData(): UWidgetVO {
    return UWidgetVO(
        widgetId = widgetId,
        data = data,
        event = event,
        impression = impression,
        template = template,
        currentTemplate = currentTemplate,
        metadata = metadata?.toMutableMap()?.also {
            it.remove(UWIDGET_CLIENT_DATA_KEY)
        },
        widgetLogging = widgetLogging,
        componentLogging = componentLogging
    )
}

/**
 * Uses the "default" key when currentTemplate is null. Returns null if there is no template map or
 * no entry for that key.
 */
inline fun UWidgetVO?.getCurrentTemplateVO(): UTemplateVO? {
    return this?.let {
        it.template?.get(it.currentTemplate ?: "default")
    }
}

/**
 * Returns null when "dividerAboveMe" is missing or is not a map. Each side name goes through
 * DividerType.findByName. A margin side that is missing or not a Number becomes 0, so {"left":
 * 8.0} gives MarginVO(8, 0, 0, 0). A missing margin map leaves margin null.
 */
inline fun UWidgetVO?.getDividerAboveMe(): DividerVO? {
    return this?.metadata?.get("dividerAboveMe")?.let { dividerAboveMeMap ->
        dividerAboveMeMap as? Map<String, Any?>
    }?.let {
        DividerVO(
            left = DividerType.findByName(it["left"] as? String),
            right = DividerType.findByName(it["right"] as? String),
            top = DividerType.findByName(it["top"] as? String),
            bottom = DividerType.findByName(it["bottom"] as? String),
            margin = it["margin"]?.let { marginObject ->
                marginObject as? Map<String, Any?>
            }?.let { marginMap ->
                MarginVO(
                    left = (marginMap["left"] as? Number)?.toInt() ?: 0,
                    top = (marginMap["top"] as? Number)?.toInt() ?: 0,
                    right = (marginMap["right"] as? Number)?.toInt() ?: 0,
                    bottom = (marginMap["bottom"] as? Number)?.toInt() ?: 0
                )
            }
        )
    }
}

inline fun UWidgetVO?.getDivider(): DividerVO? {
    if (this == null) {
        return null
    }
    // Unlike getDividerAboveMe, this uses plain let rather than ?.let, so any non-null widget gets
    // a DividerVO even when "divider" is missing or not a map. Every side is then
    // DividerType.findByName(null) and margin is null.
    return metadata?.get("divider").let { dividerMap ->
        dividerMap as? Map<String, Any?>
    }.let {
        DividerVO(
            left = DividerType.findByName(it?.get("left") as? String),
            right = DividerType.findByName(it?.get("right") as? String),
            top = DividerType.findByName(it?.get("top") as? String),
            bottom = DividerType.findByName(it?.get("bottom") as? String),
            margin = it?.get("margin")?.let { marginObject ->
                marginObject as? Map<String, Any?>
            }?.let { marginMap ->
                MarginVO(
                    left = (marginMap["left"] as? Number)?.toInt() ?: 0,
                    top = (marginMap["top"] as? Number)?.toInt() ?: 0,
                    right = (marginMap["right"] as? Number)?.toInt() ?: 0,
                    bottom = (marginMap["bottom"] as? Number)?.toInt() ?: 0
                )
            }
        )
    }
}

/**
 * Skips components without a map logging or an "adzerkLog" entry, and drops items that
 * toLoggingItem returns as null.
 */
inline fun UWidgetVO?.getAdzerkLogs(): List<LoggingItemVO>? {
    // Returns null only for a null receiver or null componentLogging. Otherwise the list follows
    // the map's value order and may be empty.
    return this?.componentLogging?.let { componentLogMap ->
        componentLogMap.values.map {
            it?.logging as? Map<String, Any?>
        }.mapNotNull {
            it?.get("adzerkLog") as? Map<String, Any?>
        }.mapNotNull { adzerkLogMap ->
            adzerkLogMap.toLoggingItem()
        }
    }
}

/**
 * Collects the raw logging objects of components typed VIEW_PAGER_ITEM_LOG. filterNotNull drops
 * both other types and null payloads.
 */
inline fun UWidgetVO?.getViewPagerItemLogs(): List<Any>? {
    return this?.componentLogging?.let { map ->
        map.values.map {
            when (it?.type) {
                "VIEW_PAGER_ITEM_LOG" -> it?.logging
                else -> null
            }
        }.filterNotNull()
    }
}

/**
 * If metadata is not already a MutableMap, it is replaced by a mutable copy, or by an empty map
 * when null. This makes later writes through the returned map persist on the layout.
 */
fun UDynamicLayoutVO?.getMutableLayoutMetadata(): MutableMap<String, Any>? {
    return this?.also { layoutVo ->
        if (layoutVo.metadata !is MutableMap<*, *>) {
            layoutVo.metadata = layoutVo.metadata?.toMutableMap() ?: mutableMapOf()
        }
    }?.metadata as? MutableMap<String, Any>
}

/**
 * Same replacement as getMutableLayoutMetadata, applied to widget metadata. Callers then write
 * client data into the widget's own map.
 */
fun UWidgetVO?.getMutableWidgetMetadata(): MutableMap<String, Any>? {
    return this?.also { widgetVo ->
        if (widgetVo.metadata !is MutableMap<*, *>) {
            widgetVo.metadata = widgetVo.metadata?.toMutableMap() ?: mutableMapOf()
        }
    }?.metadata as? MutableMap<String, Any>
}

/**
 * Takes the first entry in the map's iteration order. Returns null when the map is empty or the
 * client data has none.
 */
inline fun UWidgetVO?.getFirstLazyComponentLog(): LoggingVO? {
    return getWidgetClientData()?.lazyComponentLoggingMap?.entries?.firstOrNull()?.value
}

/**
 * Returns null only for a null receiver. Otherwise it returns false unless the stored flag is
 * exactly true.
 */
inline fun UWidgetVO?.getUsingLoggingManager(): Boolean? {
    return this?.getWidgetClientData()?.isUsingLoggingManager()
}

/**
 * A missing client data, missing storage or any non-true value gives false.
 */
inline fun UWidgetClientData?.isUsingLoggingManager(): Boolean {
    return this?.widgetLevelClientData?.widgetLevelStorage?.get("isUsingLoggingManager") == true
}

// Lazy component logs are left to the logging manager when it handles this widget
fun UWidgetVO?.sendLazyComponentLogs() {
    if (this == null) {
        return
    }
    if (this.getUsingLoggingManager() == true) {
        return
    }

    // Does nothing when the collection is null. Otherwise each key's logs are sent and that key is
    // then marked sent.
    val lazyComponentLogs = collectScrolledItemsLogs() ?: return
    lazyComponentLogs.keys.forEach { key ->
        if (isB(CommonABTestMap.RDS_6605_FIX) && metadata?.get("resetLogSentStatusOnExit") != true) {
            ComponentLogFacade.sendExposureLogs(lazyComponentLogs[key])
        } else {
            ComponentLogFacade.logExposureSchemas(lazyComponentLogs[key])
        }
        markScrollItemsSent(key)
    }
}

fun UDynamicLayoutVO?.getConvertedWidget(): UWidgetVO? {
    if (this == null) {
        return null
    }
    // Reuses the cached convertedData when present. Because getLayoutClientData runs first,
    // metadata has already been swapped for a mutable map, and the new widget shares that map.
    // layoutLogging becomes widgetLogging, and no widgetId is set.
    return (this.getLayoutClientData()?.widgetLevelClientData?.convertedData ?: run {
        UWidgetVO(
            data = this.data,
            event = this.event,
            impression = this.impression,
            template = this.template,
            currentTemplate = this.currentTemplate,
            metadata = this.metadata,
            widgetLogging = this.layoutLogging,
            componentLogging = this.componentLogging
        ).apply {
            // Caches the built widget, so later calls return the same instance.
            this@getConvertedWidget.getLayoutClientData()?.widgetLevelClientData?.convertedData = this
        }
    })
}

/**
 * Writes the flag that isUsingLoggingManager reads and creates client data if needed. Does nothing
 * when widgetLevelClientData or its storage is null.
 */
inline fun UWidgetVO?.setUsingLoggingManager(value: Boolean) {
    this?.getWidgetClientData()?.widgetLevelClientData?.widgetLevelStorage?.put("isUsingLoggingManager", value)
}

/**
 * Requires component logging of type IMPLICIT_COMPONENT_LOG whose map has needImplicitClick equal
 * to true. Otherwise it returns null.
 */
inline fun UWidgetVO?.getImplicitClickLogData(componentKey: String): UImplicitLogData? {
    return this?.componentLogging?.get(componentKey)
            ?.takeIf { it.type == "IMPLICIT_COMPONENT_LOG" }
            ?.let { it.logging as? Map<String, Any?> }
            ?.takeIf { (it["needImplicitClick"] as Boolean?) == true }
            ?.let {
                UImplicitLogData(
                        componentName = it["componentName"] as? String,
                        componentId = it["componentId"] as? String
                )
            }
}

/**
 * Same checks as getImplicitClickLogData, but keyed on needImplicitImpression instead of
 * needImplicitClick.
 */
inline fun UWidgetVO?.getImplicitImpressionLogData(componentKey: String): UImplicitLogData? {
    return this?.componentLogging?.get(componentKey)
            ?.takeIf { it.type == "IMPLICIT_COMPONENT_LOG" }
            ?.let { it.logging as? Map<String, Any?> }
            ?.takeIf { (it["needImplicitImpression"] as Boolean?) == true }
            ?.let {
                UImplicitLogData(
                        componentName = it["componentName"] as? String,
                        componentId = it["componentId"] as? String
                )
            }
}
