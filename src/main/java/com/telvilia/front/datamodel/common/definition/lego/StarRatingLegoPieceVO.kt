/*
 * Star-rating piece that fixes the type argument of LegoPieceVO to StarRatingInnerParamsVO. As a
 * result, innerParams must be of that type or null, and the rating style is reached through
 * innerParams.style.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Arguments are matched to the base constructor by name, not by position, so renaming a base
 * parameter breaks this call at compile time. The open modifier allows further subclasses.
 */
open class StarRatingLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: StarRatingInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: MutableMap<String, out UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<StarRatingInnerParamsVO>(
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
