/*
 * Carries the rich texts and integer amounts for one coupon card, whose view type is always
 * ITEM_COUPON_CAROUSEL whatever its content.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Height and width are mutable yet still take part in equals and hashCode, so setting them changes
 * equality.
 */
data class CouponInfoEntity(
        val couponTitle: List<RichTextItemVO<*>>? = null,
        val discount: List<RichTextItemVO<*>>? = null,
        val currentAmountDescription: List<RichTextItemVO<*>>? = null,
        val timerDesc: List<RichTextItemVO<*>>? = null,
        val remainAmountDescription: List<RichTextItemVO<*>>? = null,
        val currentAmount: Int = 0,
        val threshold: Int = 0,
        val oldAmount: Int = 0,
        val logging: LoggingVO? = null,
        var height: Int = 0,
        var width: Int = 0) : CommonListEntity, VO {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.ITEM_COUPON_CAROUSEL
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
