/*
 * Maps a tooltip's viewType to a popup implementation, or to null when nothing should be shown.
 * The home-fitting type is further gated by a stored count.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.view.View
import com.telvilia.mobile.domain.sdp.common.model.dto.BottomButtonTooltipVO
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref

class BottomButtonTooltipFactory {
    companion object {
        const val MAX_WOW_HOME_FITTING_TOOLTIP_CLOSE_COUNT = 3
        const val APPLIED_COUPON: String = "APPLIED_COUPON"
        const val FASHION_FREE_RETURN: String = "FASHION_FREE_RETURN"
        const val WOW_HOME_FITTING: String = "WOW_HOME_FITTING"

        @JvmStatic
        fun create(tooltipVO: BottomButtonTooltipVO, view: View, isShortButton: Boolean): BottomButtonTooltip? {
            // The match is on exact strings, and any other viewType gives null, so callers must
            // handle a missing tooltip.
            return when(tooltipVO.viewType) {
                APPLIED_COUPON -> BottomButtonCouponTooltip(tooltipVO, view, isShortButton)
                FASHION_FREE_RETURN -> BottomButtonFreeReturnTooltip(tooltipVO, view, isShortButton)
                WOW_HOME_FITTING -> {
                    // Shown only while the stored count is below the limit.
                    val count = SdpSharedPref.getInt("SDP_WOW_HOME_FITTING_TOOLTIP_COUNT", 0)
                    // The count defaults to 0 when unset. A count of 2 still shows the bubble
                    // because 3 > 2, while a count of 3 returns null.
                    if (MAX_WOW_HOME_FITTING_TOOLTIP_CLOSE_COUNT > count) {
                        return BottomButtonFreeReturnTooltip(tooltipVO, view, isShortButton)
                    }
                    null
                }
                else -> null
            }
        }
    }
}
