/*
 * Carries a reply's optional payload, message and code, and can wrap the code and message in a
 * BadResponseException.
 */
package com.telvilia.mobile.platform.member.network

import com.telvilia.mobile.foundation.dto.VO

data class NetworkResponse<out T : Any>(
    val rData: T?,
    val rMessage: String?,
    val rCode: String?
) : VO {
    fun createBadResponseException(): BadResponseException = BadResponseException(rCode, rMessage)
}
