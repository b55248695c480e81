/*
 * Forwards an optional type and DeleteFBIProductVO payload to ActionVO, both nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class DeleteFBIProductActionVO(
        type: String? = null,
        data: DeleteFBIProductVO? = null) : ActionVO<DeleteFBIProductVO>(type, data), Serializable
