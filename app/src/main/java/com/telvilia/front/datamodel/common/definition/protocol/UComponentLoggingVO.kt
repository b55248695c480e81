/*
 * Serializable record of a type string and an untyped logging payload, both null by default.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UComponentLoggingVO(
    var type: String? = null,
    var logging: Any? = null
) : Serializable
