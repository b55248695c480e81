/*
 * Open serializable event base class that carries only an optional type string.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UEventVO(
    var type: String? = null
) : Serializable
