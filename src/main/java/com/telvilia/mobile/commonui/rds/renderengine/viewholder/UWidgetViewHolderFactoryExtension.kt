/*
 * Maps a render-engine promotion timer onto the common timer DTO. It copies the countdown, benefit
 * type and titles unchanged, rebuilds the nested style and border objects, and converts logging
 * through DisplayItemExtractUtil. It reads no clock itself: the caller supplies the time, so the
 * result depends only on the receiver and that argument.
 */
package com.telvilia.mobile.commonui.rds.renderengine.viewholder

import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO as CommonPromotionTimerInfoVO
import com.telvilia.mobile.common.dto.product.PromotionTimerStyleVO as CommonPromotionTimerStyleVO
import com.telvilia.mobile.common.dto.widget.BorderVO as CommonBorderVO
import com.telvilia.mobile.common.dto.widget.CornerRadius

/**
 * Builds the common timer model. currentTimeMillis is stored as its createTime. A missing style
 * or border falls back to the defaults below, and the single radius is copied to all four corners.
 */
internal fun PromotionTimerInfoVO.toCommonPromotionTimerInfo(
    currentTimeMillis: Long
): CommonPromotionTimerInfoVO = CommonPromotionTimerInfoVO(
    countdownMillis = countDownMillis,
    benefitType = benefitType,
    prefixTitle = prefixTitle,
    suffixTitle = suffixTitle,
    timerStyle = CommonPromotionTimerStyleVO(
        background = style?.backgroundColor,
        border = CommonBorderVO(
            width = style?.border?.width?.toFloat() ?: DEFAULT_PROMOTION_TIMER_BORDER_WIDTH,
            radius = style?.border?.radius ?: DEFAULT_PROMOTION_TIMER_BORDER_RADIUS,
            cornerRadius = CornerRadius(
                topLeft = style?.border?.radius ?: DEFAULT_PROMOTION_TIMER_BORDER_RADIUS,
                topRight = style?.border?.radius ?: DEFAULT_PROMOTION_TIMER_BORDER_RADIUS,
                bottomRight = style?.border?.radius ?: DEFAULT_PROMOTION_TIMER_BORDER_RADIUS,
                bottomLeft = style?.border?.radius ?: DEFAULT_PROMOTION_TIMER_BORDER_RADIUS,
            ),
            color = style?.border?.color
        ),
        fontWeight = style?.fontWeight
    ),
    logging = DisplayItemExtractUtil.toLoggingFromObject(logging),
    createTime = currentTimeMillis
)

/**
 * Fallback used when the style, its border or the width is null; a width that is present is
 * converted with toFloat.
 */
private const val DEFAULT_PROMOTION_TIMER_BORDER_WIDTH = 0F
/**
 * Fallback radius, an Int like the source radius, written to radius and to all four CornerRadius
 * corners; 0 means square corners.
 */
private const val DEFAULT_PROMOTION_TIMER_BORDER_RADIUS = 0
