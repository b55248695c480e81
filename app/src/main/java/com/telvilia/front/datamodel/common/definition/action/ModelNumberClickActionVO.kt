/*
 * Forwards an optional type and ModelNumberClickVO payload to ActionVO, both nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ModelNumberClickActionVO(
        type: String? = null,
        data: ModelNumberClickVO? = null) : ActionVO<ModelNumberClickVO>(type, data), Serializable
