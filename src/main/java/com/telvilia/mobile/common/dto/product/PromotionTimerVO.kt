/*
 * Carries a promotion timer's remaining countdown, display text, expiry flag and color rules.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only expired has a default; countDownMillis and the color rules may be null.
 */
data class PromotionTimerVO(val countDownMillis: Long?,
                            val timerText: List<TextAttributeVO>,
                            val expired: Boolean = false,
                            val countDownColorRule: List<CountDownColorRule>?): VO
