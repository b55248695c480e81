/*
 * Forwards an optional type and scheme payload into the generic ActionVO constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CoupangSchemeActionVO(
        type: String? = null,
        data: CoupangSchemeVO? = null) : ActionVO<CoupangSchemeVO>(type, data), Serializable
