/*
 * Serializable holder for a single integer selection mask, zero when not given.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import java.io.Serializable

open class UDynamicViewsExtraVO(
    var selectionMask: Int = 0
) : Serializable
