/*
 * Forwards an optional type and MoveToProductDetailVO payload into the ActionVO constructor, both
 * nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class MoveToProductDetailActionVO(
        type: String? = null,
        data: MoveToProductDetailVO? = null) : ActionVO<MoveToProductDetailVO>(type, data), Serializable
