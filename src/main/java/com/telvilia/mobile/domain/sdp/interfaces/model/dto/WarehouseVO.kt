/*
 * Groups the optional used-item, other-seller and other-option sections, each defaulting to null,
 * with layout, logging and style settings, and answers presence checks over them.
 * isWarehouseAvailable builds on isUsedItemAvailable, and the implicit log is handed out
 * unchanged.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

data class WarehouseVO(
    val usedItemNudge: UsedItemNudgeVO? = null,
    val otherSellerInfo: OtherSellerInfoVO? = null,
    val usedItemWidget: UsedItemWidgetVO? = null,
    val otherSellerBuyBox: SellerBuyBoxVO? = null,
    val otherOptions: OtherOptionsVO? = null,

    val implicitLog: ImplicitLogData? = null,
    val layoutMap: Map<String, LegoPieceVO<*>>? = null,
    val ghostLogging: WareHouseGhostLogging? = null,
    val useNewStyle: Boolean = false

) : VO, ImplicitLogDataProvider {
    // True when the widget, the buy box or the ghost logging carries a target section.
    fun hasTargetSection(): Boolean {
        // When the widget section is null, the elvis chain takes the buy box section, else the
        // ghost logging one, and since ?: binds tighter than !=, the null test applies to that
        // pick; a non-null widget section skips the return.
        usedItemWidget?.targetSection ?: return otherSellerBuyBox?.targetSection ?: ghostLogging?.targetSection != null
        return true
    }

    fun isUsedItemAvailable(): Boolean {
        return usedItemNudge != null || otherSellerInfo != null
    }

    fun isWarehouseAvailable(): Boolean {
        // A widget counts only when its usedItems is non-null, not merely when the widget exists.
        return isUsedItemAvailable() || usedItemWidget?.usedItems != null
            || otherSellerBuyBox != null || otherOptions != null
    }

    override fun provideImplicitLog(): ImplicitLogData? = implicitLog
}
