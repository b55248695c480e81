/*
 * Serializable node record combining position and tag strings with optional data and style
 * records, all null by default.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UPageNodeVO(
    var position: String? = null,
    var tag: String? = null,
    var data: UPageNodeDataVO? = null,
    var style: UPageNodeStyleVO? = null
) : Serializable
