/*
 * An action whose payload is untyped, so ActionVO receives data as Any.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class RenderSectionActionVO(
    type: String? = null,
    data: Any? = null,
) : ActionVO<Any>(type, data), Serializable
