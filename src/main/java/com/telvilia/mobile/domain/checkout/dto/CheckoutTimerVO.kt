/*
 * Wraps a countdown's target instant in epoch milliseconds.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

data class CheckoutTimerVO(
        val targetTimeMillis: Long
) : VO

/**
 * A target equal to the current time still counts as not expired.
 */
fun CheckoutTimerVO.isExpired(): Boolean = targetTimeMillis < System.currentTimeMillis()
