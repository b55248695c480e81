/*
 * Immutable value holding two nullable URL strings, one per named event, and it is Serializable.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DirectLoggingUrlVO(
        val orderFormLoadSuccess: String?,
        val paymentStart: String?
): VO, Serializable
