/*
 * Forwards an optional type and FetchProductEntityDetailVO payload to ActionVO, both defaulting to
 * null.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class FetchProductEntityDetailActionVO(
        type: String? = null,
        data: FetchProductEntityDetailVO? = null) : ActionVO<FetchProductEntityDetailVO>(type, data), Serializable
