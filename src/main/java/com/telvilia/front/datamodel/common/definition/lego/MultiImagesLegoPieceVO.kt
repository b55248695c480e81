/*
 * Declares a multi-image piece whose innerParams are typed as PortraitImageInnerParamsVO, reusing
 * the portrait-image inner parameters rather than a type of its own. It adds no fields, and the
 * constructor forwards each argument by name to LegoPieceVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Arguments default to null except enableUIAttribute, which is false, so callers set only the
 * fields they need; the class is open, so other pieces can extend it.
 */
open class MultiImagesLegoPieceVO(
    type: String?=null,
    id: String?=null,
    dataKey: String?=null,
    loggingKey: String?=null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO?=null,
    onLogging: ULoggingBinderVO?=null,
    metadataKey: String?=null,
    layoutParams: LegoPieceLayoutParamsVO?=null,
    innerParams: PortraitImageInnerParamsVO?=null,
    children: List<LegoPieceVO<*>>?=null,
    initialState: String?=null,
    states: Map<String, UStateBindingVO>?=null,
    templateId: String? = null
): LegoPieceVO<PortraitImageInnerParamsVO>(
    type=type,
    id=id,
    dataKey=dataKey,
    loggingKey=loggingKey,
    enableUIAttribute=enableUIAttribute,
    onEvent=onEvent,
    onLogging=onLogging,
    metadataKey=metadataKey,
    layoutParams=layoutParams,
    innerParams = innerParams,
    children = children,
    initialState = initialState,
    states = states,
    templateId = templateId
), Serializable
