/*
 * Serializable pair of an event name and an integer threshold, which default to null and zero.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class OnScrollToEndUEventVO(
    var eventName: String? = null,
    var threshold: Int = 0
) : Serializable
