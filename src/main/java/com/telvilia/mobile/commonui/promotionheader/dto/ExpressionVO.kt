/*
 * Sealed hierarchy with four kinds of expression content: coupon, text attribute, timer tag and
 * image. A when over ExpressionVO can cover every case without an else branch.
 */
package com.telvilia.mobile.commonui.promotionheader.dto

import com.telvilia.mobile.common.dto.product.TimerTagVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

sealed class ExpressionVO(open val type: String? = null, open val padding: StyleVO? = null) : VO {
    /**
     * Each subclass calls the parent constructor with no arguments, so type and padding always
     * stay null.
     */
    data class ExpressionCouponVO(val entity: AreaCouponVO?) : ExpressionVO()
    data class ExpressionTextVO(val entity: TextAttributeVO?) : ExpressionVO()
    data class ExpressionTimerVO(val entity: TimerTagVO?) : ExpressionVO()
    data class ExpressionImageVO(val entity: ImageVO?) : ExpressionVO()
}
