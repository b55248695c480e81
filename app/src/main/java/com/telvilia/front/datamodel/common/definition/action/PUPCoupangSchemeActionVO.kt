/*
 * Pairs an action type with a scheme payload by fixing ActionVO's data type parameter.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class PUPCoupangSchemeActionVO(
    type: String? = null,
    data: PUPCoupangSchemeVO? = null
) : ActionVO<PUPCoupangSchemeVO>(type, data), Serializable
