/*
 * Text button piece: it carries the shared piece properties, child pieces and named
 * UStateBindingVO states, types its inner params as TextButtonInnerParamsVO, and passes everything
 * to LegoPieceVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO

import java.io.Serializable

/**
 * The arguments follow LegoPieceVO's order by position; type, id, dataKey, loggingKey,
 * metadataKey, initialState and templateId are all String?, so a reorder on either side would
 * compile and mix them up.
 */
open class TextButtonLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: TextButtonInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null,
) : LegoPieceVO<TextButtonInnerParamsVO>(
    type,
    id,
    dataKey,
    loggingKey,
    enableUIAttribute,
    onEvent, onLogging, metadataKey, layoutParams, innerParams, children, initialState, states, templateId
), Serializable
