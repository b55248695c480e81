/*
 * Declares the view pager piece by handing all fourteen constructor arguments, in order, to
 * LegoPieceVO typed with ViewPagerInnerParamsVO, so innerParams must be that type. It adds no
 * members of its own. Every default is null except enableUIAttribute, which is false, and children
 * accepts pieces of any inner-parameter type.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

open class ViewPagerLegoPieceVO(
    type: String? = null,
    id: String? = null,
    dataKey: String? = null,
    loggingKey: String? = null,
    enableUIAttribute: Boolean = false,
    onEvent: UEventBinderVO? = null,
    onLogging: ULoggingBinderVO? = null,
    metadataKey: String? = null,
    layoutParams: LegoPieceLayoutParamsVO? = null,
    innerParams: ViewPagerInnerParamsVO? = null,
    children: List<LegoPieceVO<*>>? = null,
    initialState: String? = null,
    states: Map<String, UStateBindingVO>? = null,
    templateId: String? = null
) : LegoPieceVO<ViewPagerInnerParamsVO>(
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
