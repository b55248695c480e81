/*
 * Holds one message as a nullable list of parts, which may mix subtypes.
 */
package com.telvilia.front.datamodel.common.definition.business.aichat

import java.io.Serializable

open class SendMessageToAIVO(
    var message: List<AIChatMessagePartVO>? = null
) : Serializable
