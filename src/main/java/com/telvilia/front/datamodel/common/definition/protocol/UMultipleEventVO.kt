/*
 * Event holding a list of single events, with its type passed on to the UEventVO constructor.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UMultipleEventVO(
    var eventList: List<USingleEventVO>? = null,
    type: String? = null
) : UEventVO(type), Serializable
