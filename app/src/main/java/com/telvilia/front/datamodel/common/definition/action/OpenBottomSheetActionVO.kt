/*
 * Specializes ActionVO to carry an OpenBottomSheetVO, passing type and data straight to the parent
 * constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class OpenBottomSheetActionVO(
    type: String? = null,
    data: OpenBottomSheetVO? = null,
) : ActionVO<OpenBottomSheetVO>(type, data), Serializable
