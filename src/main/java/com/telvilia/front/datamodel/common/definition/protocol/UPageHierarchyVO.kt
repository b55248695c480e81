/*
 * Serializable page outline holding a root string and a map from string keys to string lists.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UPageHierarchyVO(
    var root: String? = null,
    var structure: Map<String, List<String>>? = null
) : Serializable
