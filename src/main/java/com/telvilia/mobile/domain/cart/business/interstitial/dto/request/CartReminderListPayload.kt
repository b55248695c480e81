/*
 * Immutable payload of two nullable strings, both required as constructor arguments.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.request

import com.telvilia.mobile.foundation.dto.VO

data class CartReminderListPayload(
    val context: String?,
    val extraPayload: String?
) : VO
