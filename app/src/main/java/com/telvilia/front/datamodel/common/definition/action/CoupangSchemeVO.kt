/*
 * Holds one nullable scheme string, serializable like its action wrapper.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CoupangSchemeVO(
        var scheme: String? = null
) : Serializable
