/*
 * Accepts any payload type, so data goes to ActionVO untyped and may be null.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class DefaultActionVO(
        type: String? = null,
        data: Any? = null) : ActionVO<Any>(type, data), Serializable
