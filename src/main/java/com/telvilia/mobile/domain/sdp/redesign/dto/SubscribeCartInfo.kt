/*
 * Groups the product, option, quantity, delivery interval, search and checkout fields used to
 * subscribe through the cart; every field defaults to null, and only quantity is reassignable.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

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
): DTO
