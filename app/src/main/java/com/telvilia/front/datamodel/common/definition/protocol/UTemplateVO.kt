/*
 * Holds one template entry: an id, a source string and content of any type.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UTemplateVO(
    var id: String? = null,
    var source: String? = null,
    var content: Any? = null
) : Serializable
