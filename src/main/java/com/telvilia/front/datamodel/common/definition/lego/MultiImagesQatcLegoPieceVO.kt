/*
 * Declares another multi-image piece with the same constructor and the same
 * PortraitImageInnerParamsVO inner type as MultiImagesLegoPieceVO. It is a distinct class, neither
 * subtype nor supertype of that one, so type checks treat the two as different; each argument is
 * forwarded by name to LegoPieceVO and no fields are added.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * All arguments are optional, defaulting to null apart from enableUIAttribute, which defaults to
 * false; because the class is open and Serializable, any subclass is Serializable as well.
 */
open class MultiImagesQatcLegoPieceVO(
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
