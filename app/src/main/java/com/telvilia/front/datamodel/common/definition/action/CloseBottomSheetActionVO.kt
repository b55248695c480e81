/*
 * Forwards an optional type and bottom-sheet close payload to ActionVO, both nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class CloseBottomSheetActionVO(
        type: String? = null,
        data: CloseBottomSheetVO? = null) : ActionVO<CloseBottomSheetVO>(type, data), Serializable
