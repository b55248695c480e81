/*
 * Serializable page that pairs an optional hierarchy record with an optional list of section
 * records.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UPageVO(
    var hierarchy: UPageHierarchyVO? = null,
    var sections: List<USectionVO>? = null
) : Serializable
