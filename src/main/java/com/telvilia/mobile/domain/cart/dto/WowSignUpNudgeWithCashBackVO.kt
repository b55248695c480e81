/*
 * Holds a cart nudge's view data and chooses which click logging counts as the membership-join
 * event, based on the view type.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class WowSignUpNudgeWithCashBackVO(
    val viewType: String?,
    val memberShipClickInfo: MemberShipClickInfoVO?,
    val folderClickInfo: FolderClickInfoVO?,
    val rdsButtonClickInfo: RdsButtonClickInfoVO?,
    val content: List<ContentVO>?,
    val logging: LoggingVO?
) : VO {
    /**
     * V1 reads memberShipClickInfo, V2 reads rdsButtonClickInfo, and folderClickInfo is never
     * consulted.
     */
    val memberShipJoinLogging: LoggingVO?
        get() {
            if (viewType == WowSignUpNudgeWithCashBackViewType.CASH_BACK_V1.value) {
                return this.memberShipClickInfo?.logging
            }

            if (viewType == WowSignUpNudgeWithCashBackViewType.CASH_BACK_V2.value) {
                return this.rdsButtonClickInfo?.logging
            }

            // A null or unrecognised viewType yields no join logging.
            return null
        }
}
