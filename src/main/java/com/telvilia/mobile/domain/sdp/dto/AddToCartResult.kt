/*
 * Holds an add-to-cart outcome; code defaults to 0, while toastText, total, m_cartUrl and
 * actionText default to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class AddToCartResult(
        val code: Int? = 0,
        val toastText: String? = null,
        val total: Long? = null,
        val m_cartUrl: String? = null,
        val actionText: String? = null
): DTO
