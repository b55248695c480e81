/*
 * Holds a success flag and message as a VO.
 */
package com.telvilia.mobile.payment.vo.response

import com.telvilia.mobile.payment.internal.VO

data class RocketpayTheNefariousUnderworldCovenResVo(
    val success: Boolean,
    val message: String
) : VO
