/*
 * Adds nullable text to a message part; type and role go to AIChatMessagePartVO.
 */
package com.telvilia.front.datamodel.common.definition.business.aichat

import java.io.Serializable

open class TextAIChatMessagePartVO(
    var text: String? = null,
    type: String? = null,
    role: String? = null
) : AIChatMessagePartVO(type, role), Serializable
