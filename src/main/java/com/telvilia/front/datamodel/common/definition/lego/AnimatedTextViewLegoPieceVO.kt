package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * AnimatedTextView 를 TypeString 으로 사용하기 위해 표현하는 오브젝트다.
 */
class AnimatedTextViewLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: AnimatedTextViewInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<AnimatedTextViewInnerParamsVO>(
    type,
    id,
    dataKey,
    loggingKey,
    enableUIAttribute,
    onEvent,
    onLogging,
    metadataKey,
    layoutParams,
    innerParams,
    children,
    initialState,
    states,
    templateId
), Serializable
