/*
 * Serializable record of a node's name, type and locator id, all optional strings.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UPageNodeDataVO(
    var name: String? = null,
    var type: String? = null,
    var locatorId: String? = null
) : Serializable
