/*
 * Holds a widget's client-side state in two parts: a widget-level store, and a map of
 * per-component maps keyed by component id. Both are created lazily on first access. The lazy
 * logging map is kept inside the widget-level storage.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import java.io.Serializable

class UWidgetClientData : Serializable {
    private val componentLevelClientData: MutableMap<String, MutableMap<String, Serializable>> by lazy { LinkedHashMap() }


    val widgetLevelClientData: UWidgetLevelClientData by lazy { UWidgetLevelClientData() }

    fun getComponentLevelClientData(componentId: String): MutableMap<String, Serializable> {
        // Returns the existing map for the id, or creates, registers and returns an empty one, so
        // repeated calls for the same id share one map.
        return componentLevelClientData[componentId] ?: LinkedHashMap<String, Serializable>().also { componentLevelClientData[componentId] = it }
    }

    /**
     * Puts a new HashMap under the LAZY_LOGGING_LIST key on first access. Yields null if the value
     * already stored there is not a map.
     */
    val lazyComponentLoggingMap: MutableMap<String, LoggingVO>? get() {
        val widgetLevelStorage = widgetLevelClientData.widgetLevelStorage
        return widgetLevelStorage.getOrPut(UWidgetClientDataKey.LAZY_LOGGING_LIST.toString()) {
            HashMap<String, LoggingVO>()
        } as? MutableMap<String, LoggingVO>
    }
}
