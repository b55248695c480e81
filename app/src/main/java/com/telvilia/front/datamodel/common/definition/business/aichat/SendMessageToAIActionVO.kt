/*
 * Fixes ActionVO's data type to SendMessageToAIVO and passes type and data unchanged to the
 * superclass constructor.
 */
package com.telvilia.front.datamodel.common.definition.business.aichat

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.Serializable

open class SendMessageToAIActionVO(
    type: String? = null,
    data: SendMessageToAIVO? = null
) : ActionVO<SendMessageToAIVO>(type, data), Serializable
