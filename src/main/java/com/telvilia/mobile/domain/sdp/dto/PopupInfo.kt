/*
 * Bundles one case's popup payloads with an action and two flags, so callers can test for any
 * payload and for isOOS.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

data class PopupInfo(
        val popupData: PopupData? = null,
        val action: ActionInfo? = null,
        val bottomSheetData: CountdownBottomSheetDataVO<ActionInfo>? = null,
        val oosPopupData: PopupTemplateVO? = null,
        val autoRetryPopup: AutoRetryPopup? = null,
        val directPurchaseEnabled: Boolean = true,
        val networkCache: Boolean = false
): VO {
    /**
     * Only the four payload fields count; action and the flags are ignored, so a default instance
     * gives false.
     */
    fun anyPopupDataExists(): Boolean = popupData != null ||
            bottomSheetData != null || oosPopupData != null || autoRetryPopup != null

    /**
     * Defaults give false: it needs directPurchaseEnabled false and an action set.
     */
    fun isOOS(): Boolean = !directPurchaseEnabled && action != null
}
