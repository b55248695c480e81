/*
 * An action whose payload is a QatcAndOpenOptionTableBottomSheetVO; its empty body adds nothing
 * beyond ActionVO.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class QatcAndOpenOptionTableBottomSheetActionVO(
    type: String? = null,
    data: QatcAndOpenOptionTableBottomSheetVO? = null,
) : ActionVO<QatcAndOpenOptionTableBottomSheetVO>(type, data), Serializable {
}
