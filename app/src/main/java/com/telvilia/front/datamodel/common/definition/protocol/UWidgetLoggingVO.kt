/*
 * Pairs a logging type string with a logging payload of any type, both nullable.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UWidgetLoggingVO(
    var type: String? = null,
    var logging: Any? = null
) : Serializable
