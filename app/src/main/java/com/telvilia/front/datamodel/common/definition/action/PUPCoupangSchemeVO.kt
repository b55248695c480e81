/*
 * Adds untyped logging data to a scheme passed to the parent constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class PUPCoupangSchemeVO(
    var logging: Any? = null,
    scheme: String? = null
) : CoupangSchemeVO(scheme), Serializable
