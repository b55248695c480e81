/*
 * Carries a token, request value and its hash as a VO.
 */
package com.telvilia.mobile.payment.vo.request

import com.telvilia.mobile.payment.internal.VO

data class RocketpayTheNefariousUnderworldCovenReqVO(

    val tnucToken: String,

    val requestValue: String,

    val requestHash: String

) : VO
