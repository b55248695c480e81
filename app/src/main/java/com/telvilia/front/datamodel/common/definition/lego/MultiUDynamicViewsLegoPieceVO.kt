/*
 * Declares the multi dynamic-views piece by binding the LegoPieceVO inner-parameter type to
 * MultiUDynamicViewsInnerParamsVO, so its template settings arrive through innerParams. It adds no
 * fields of its own, and each constructor argument is passed by name to the base.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * Every argument is optional: all default to null except enableUIAttribute, which defaults to
 * false; the trailing comma after templateId in the base call is plain Kotlin syntax.
 */
open class MultiUDynamicViewsLegoPieceVO(
	type: String?=null,
	id: String?=null,
	dataKey: String?=null,
	loggingKey: String?=null,
	enableUIAttribute: Boolean = false,
	onEvent: UEventBinderVO?=null,
	onLogging: ULoggingBinderVO?=null,
	metadataKey: String?=null,
	layoutParams: LegoPieceLayoutParamsVO?=null,
	innerParams: MultiUDynamicViewsInnerParamsVO?=null,
	children: List<LegoPieceVO<*>>?=null,
	initialState: String?=null,
	states: Map<String, UStateBindingVO>?=null,
	templateId: String? = null
): LegoPieceVO<MultiUDynamicViewsInnerParamsVO>(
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
	templateId = templateId,
), Serializable
