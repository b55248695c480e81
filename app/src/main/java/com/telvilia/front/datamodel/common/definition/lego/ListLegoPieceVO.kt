/*
 * Fixes the inner-params type to ListInnerParamsVO, so a list part gets typed style params while
 * every other field works as in LegoPieceVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * Forwards all fourteen parameters by position to the LegoPieceVO constructor, so their order here
 * must match that constructor's; with no arguments it builds an empty list piece.
 */
open class ListLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    // Object metadata
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: ListInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String,UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<ListInnerParamsVO>(type, id, dataKey, loggingKey, enableUIAttribute, onEvent, onLogging, metadataKey, layoutParams, innerParams, children, initialState, states, templateId), Serializable
