/*
 * Describes a cart tooltip's content: an image, text lists, a main text, an arrow icon, an
 * optional bottom sheet, an id and nudge data. It also nests display metadata and an enum of
 * tooltip kinds. Every field is nullable with a null default, so any subset may be supplied.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.foundation.dto.VO

data class CartToolTipVO(
    val image: ImageVO? = null,
    val descriptions: List<TextAttributeVO>? = null,
    val mainText: RdsTextViewVO? = null,
    val arrowText: List<TextAttributeVO>? = null,
    @Deprecated("Use arrowIcon")
    val arrowTintColor: String? = null,
    val arrowIcon: ImageVO? = null,
    val wowDiscountBottomSheet: CartWowDiscountBottomSheetVO? = null,
    val metadata: MetaDataVO? = null,
    val id: String? = null,
    val tooltipNudgeDataVO: TooltipNudgeDataVO? = null
) : VO {
    /**
     * Names the cart tooltip kinds; no field of this class stores one.
     */
    enum class CartToolTipType {
        BOTTOM_FLOATING_TOOLTIP,
        WOW_SIGNUP_NUDGE,
        SAME_DAY_DELIVERY_NUDGE,
        CCID_TOOLTIP,
        GIFT_WRAPPING
    }

    /**
     * Display settings for a tooltip: both durations default to zero and closable defaults to
     * false when not supplied. Two separate logging slots are kept.
     */
    data class MetaDataVO(
        val tintColor: String? = null,
        val fadingDuration: Long = 0L,
        val displayDuration: Long = 0L,
        val url: String? = null,
        val closable: Boolean = false,
        val logging : LoggingVO? = null,
        val infoLogging : LoggingVO? = null
    ) : VO
}
