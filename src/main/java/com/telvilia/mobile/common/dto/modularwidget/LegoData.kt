/*
 * Groups component data keyed by string with optional layout pieces, events, metadata, client data
 * and logging into one value object whose properties are all read-only.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UComponentLoggingVO
import com.telvilia.front.datamodel.common.definition.protocol.UEventVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.uwidget.ULogDataProvider
import com.telvilia.mobile.common.dto.uwidget.UWidgetClientData
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only dataMap is required and every other property defaults to null; layoutMap is a
 * LinkedHashMap, so it keeps its insertion order.
 */
data class LegoData (
    val dataMap: Map<String, DynamicComponentItemVO<*>>,
    val layout: LegoPieceVO<*>? = null,
    val layoutMap: LinkedHashMap<String, LegoPieceVO<*>>? = null,
    val eventMap: Map<String, UEventVO>? = null,
    val metadata: Map<String, Any>? = null,
    val clientData: UWidgetClientData? = null,
    val componentLoggingProvider: ULogDataProvider? = null,
    val componentLogging: Map<String, UComponentLoggingVO>? = null
) : VO
