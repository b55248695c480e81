/*
 * Base message part holding nullable type and role strings; TextAIChatMessagePartVO extends it.
 */
package com.telvilia.front.datamodel.common.definition.business.aichat

import java.io.Serializable

open class AIChatMessagePartVO(
    var type: String? = null,
    var role: String? = null
) : Serializable
