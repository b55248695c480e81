/*
 * Inner parameters for a message-box piece: an optional style and an optional event binder for the
 * end button, both null by default.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO
import java.io.Serializable

open class MessageBoxInnerParamsVO(
	var style: MessageBoxStyleParamsVO? = null,
	var onEndButtonEvent: UEventBinderVO? = null,
): LegoInnerParamsVO(), Serializable
