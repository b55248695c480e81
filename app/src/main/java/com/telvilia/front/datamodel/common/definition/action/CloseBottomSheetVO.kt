/*
 * Holds the bottom-sheet close payload: one untyped, nullable logging value.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CloseBottomSheetVO(
        var logging: Any? = null) : Serializable
