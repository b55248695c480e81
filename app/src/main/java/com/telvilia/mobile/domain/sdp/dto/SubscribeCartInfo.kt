/*
 * Holds one subscription cart entry as a DTO. Every field defaults to null, so callers can omit
 * any of them.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class SubscribeCartInfo(
        val productId: Long? = null,
        val optionSrl: Long? = null,
        var quantity: Int? = null,
        val intervalValue: Int? = null,
        val intervalUnit: String? = null,
        val productName: String? = null,
        val searchKeyword: String? = null,
        val checkoutChannel: String? = null
) : DTO
