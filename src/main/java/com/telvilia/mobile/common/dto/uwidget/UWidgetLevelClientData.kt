/*
 * Holds the mutable per-widget state kept on the client: a private rank, widget and per-component
 * impression and click logging keyed by string, a binding flag, list view state, UI attribute
 * parameters and a general serializable store, plus caches of filter requests, original component
 * items and converted data that are marked transient, so Java serialization skips them.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import java.io.Serializable
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * The UI attribute parameters and both caches use LinkedHashMap, so iteration follows insertion
 * order; the caches are also wrapped in synchronizedMap, which guards single calls, while
 * iterating them still needs synchronizing on the map.
 */
data class UWidgetLevelClientData(
    private var productUnitRank: Int = 0,
    var widgetLogging: ImplicitLogData? = null,
    var isInitialBinding: Boolean = true,
    var listViewState: ListViewState = ListViewState.getEmptyState(),
    private val uiAttributeParams: MutableMap<String, String> = LinkedHashMap(),
    val componentImpressionLogging: MutableMap<String, UImplicitLogData> = HashMap(),
    val componentClickLogging: MutableMap<String, UImplicitLogData> = HashMap(),
    val widgetLevelStorage: MutableMap<String, Serializable?> = HashMap(),
    @Transient
    val sendFilterRequestCache: MutableMap<String, UWidgetVO> = Collections.synchronizedMap(
        LinkedHashMap()
    ),
    @Transient
    val originalDataStore: MutableMap<String, DynamicComponentItemVO<*>> = Collections
        .synchronizedMap(LinkedHashMap()),
    @Transient
    var convertedData: UWidgetVO? = null
) : Serializable
