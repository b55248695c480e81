/*
 * Holds the product, order and source values logged with an option-table click. Every field has a
 * default (numbers 0, most strings empty, domain and pageName null), so ClickLogging() is a
 * complete all-default record.
 */
package com.telvilia.mobile.domain.sdp.presentation.navigation.landing

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ClickLogging (
    val vendorItemId: Long = 0L,
    val productId: Long = 0L,
    val itemId: Long = 0L,
    val price: Long = 0L,
    val orderId: Long = 0L,
    val uniqueOrderId: Long = 0L,
    val pdd: String? = "",
    val isRocketMart: Boolean = false,
    val sourceType: String? = "",
    val sourceTypePostfix: String? = "",
    val isQuickATC: Boolean = false,
    val feedId: String? = "",
    val domain: String? = null,
    val pageName: String? = null,
) : VO, Serializable
