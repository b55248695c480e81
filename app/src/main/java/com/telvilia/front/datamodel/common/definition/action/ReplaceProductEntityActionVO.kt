/*
 * Binds an action type to a ReplaceProductEntityVO payload by passing both to ActionVO's
 * constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class ReplaceProductEntityActionVO(
    type: String? = null,
    data: ReplaceProductEntityVO? = null,
) : ActionVO<ReplaceProductEntityVO>(type, data), Serializable
