/*
 * Declares the ZStack piece by passing every constructor argument, in the same order, to
 * LegoPieceVO typed with ZStackInnerParamsVO, so innerParams must be that type. It adds no members
 * of its own. Every default is null except enableUIAttribute, which is false, and children may mix
 * pieces of any inner-parameter type.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

open class ZStackLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: ZStackInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<ZStackInnerParamsVO>(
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
), Serializable {

}
