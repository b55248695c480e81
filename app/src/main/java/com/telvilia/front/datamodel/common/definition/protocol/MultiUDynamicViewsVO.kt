/*
 * Serializable wrapper around an optional list of dynamic view records, null by default.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class MultiUDynamicViewsVO(
    var items: List<UDynamicViewVO>? = null
) : Serializable
