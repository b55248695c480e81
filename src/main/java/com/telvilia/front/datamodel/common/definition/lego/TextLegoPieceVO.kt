/*
 * Text piece: it binds innerParams to TextInnerParamsVO, so the alignment and text style sit
 * inside the piece, and passes every shared property to LegoPieceVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * Each value defaults to null, or to false for enableUIAttribute, and is forwarded by position;
 * the fourteen arguments must stay in the same order as LegoPieceVO's parameters, because several
 * share the String? type.
 */
open class TextLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: TextInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null,
) : LegoPieceVO<TextInnerParamsVO>(
    type,
    id,
    dataKey,
    loggingKey,
    enableUIAttribute,
    onEvent, onLogging, metadataKey, layoutParams, innerParams, children, initialState, states, templateId
), Serializable
