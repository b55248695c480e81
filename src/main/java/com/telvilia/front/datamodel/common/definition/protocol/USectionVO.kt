/*
 * Describes a named section with a description, a position string and an ordered list of widgets.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class USectionVO(
    var name: String? = null,
    var desc: String? = null,
    var position: String? = null,
    var widgets: List<UWidgetVO>? = null
) : Serializable
