/*
 * Pairs an optional type with a ComposedActionListVO as its ActionVO data.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CompositeActionVO(
        type: String? = null,
        data: ComposedActionListVO? = null) : ActionVO<ComposedActionListVO>(type, data), Serializable
