/*
 * Thumbnail piece of a tree of lego pieces: it forwards the shared piece properties, its child
 * pieces and its named state bindings to LegoPieceVO, and sets the inner-params type to
 * ImageInnerParamsVO instead of a thumbnail type.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * All fourteen arguments go to LegoPieceVO by position, so their order must match that
 * constructor; several are String?, and a swapped pair would still compile.
 */
open class ThumbnailLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: ImageInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null,
) : LegoPieceVO<ImageInnerParamsVO>(type, id, dataKey, loggingKey, enableUIAttribute, onEvent, onLogging, metadataKey, layoutParams, innerParams, children, initialState, states, templateId),
    Serializable
