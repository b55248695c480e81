/*
 * Defines a carousel piece by passing every constructor argument by name to LegoPieceVO and fixing
 * the inner parameter type to CarouselInnerParamsVO; the class adds no fields or behavior of its
 * own.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * Every argument is optional: strings, binders, params, children, states and templateId default to
 * null and enableUIAttribute to false, so a piece can be built from any subset of fields; children
 * are typed LegoPieceVO<*>, so any piece kind may be nested.
 */
open class CarouselLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: CarouselInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<CarouselInnerParamsVO>(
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
