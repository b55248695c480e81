/*
 * Holds extension settings for a message box: exposure time windows, a scroll anchor, a dismissal
 * count, coupon title, text and groups, bottom-sheet data, logging and image-background text.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTextVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so the class can be built with no arguments; only dismissals is
 * non-null, and it defaults to 1.
 */
data class MessageBoxExtensionVO(
    val timeRanges: List<ExposureTimeVO>? = null,
    val scrollAnchor: ScrollAnchor? = null,
    val dismissals: Int = 1,
    val title: NudgingCouponTitle? = null,
    val bottom: NudgingCouponText? = null,
    val couponGroupDetails: List<CouponItemGroup>? = null,
    val bottomSheetData: FirstPurchaseInvalidCouponBottomSheetVO? = null,
    val logging: LoggingVO? = null,
    val imageBackgroundText: ImageBackgroundTextVO? = null
) : VO {
    /**
     * The time fields are plain nullable strings that are not parsed or checked here.
     */
    data class ExposureTimeVO(
            val timeZone: String? = null,
            val from: String? = null,
            val to: String? = null
    ) : VO

    enum class ScrollAnchor {
        TO_TOP_BUTTON,
        TITLE_BAR_HIDDEN
    }
}
