/*
 * Piece type that binds the inner-params type of LegoPieceVO to QatcInnerParamsVO and adds nothing
 * else. Its constructor takes fourteen arguments and passes each one by name to the base
 * constructor.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * The parameters are not declared val or var, so they create no properties in this class. Every
 * parameter has a default (null, or false for enableUIAttribute), so a bare QatcLegoPieceVO() is a
 * valid call.
 */
open class QatcLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: QatcInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: MutableMap<String, out UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<QatcInnerParamsVO>(
    type = type,
    id = id,
    dataKey = dataKey,
    loggingKey = loggingKey,
    enableUIAttribute = enableUIAttribute,
    onEvent = onEvent,
    onLogging = onLogging,
    metadataKey = metadataKey,
    layoutParams = layoutParams,
    innerParams = innerParams,
    children = children,
    initialState = initialState,
    states = states,
    templateId = templateId
), Serializable
