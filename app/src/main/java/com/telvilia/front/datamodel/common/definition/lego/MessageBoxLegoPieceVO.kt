/*
 * Declares the message-box piece by fixing the LegoPieceVO type parameter to
 * MessageBoxInnerParamsVO, so innerParams can only hold that inner-parameter type. Every
 * constructor argument is handed to the base constructor by name, and no fields are added here.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO
import java.io.Serializable

/**
 * All arguments default to null except enableUIAttribute, which defaults to false, so a call with
 * no arguments builds an empty piece.
 */
open class MessageBoxLegoPieceVO(
	type: String?=null,
	id: String?=null,
	dataKey: String?=null,
	loggingKey: String?=null,
	enableUIAttribute: Boolean = false,
	onEvent: UEventBinderVO?=null,
	onLogging: ULoggingBinderVO?=null,
	metadataKey: String?=null,
	layoutParams: LegoPieceLayoutParamsVO?=null,
	innerParams: MessageBoxInnerParamsVO?=null,
	children: List<LegoPieceVO<*>>?=null,
	initialState: String?=null,
	states: Map<String, UStateBindingVO>?=null,
	templateId: String? = null
): LegoPieceVO<MessageBoxInnerParamsVO>(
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
