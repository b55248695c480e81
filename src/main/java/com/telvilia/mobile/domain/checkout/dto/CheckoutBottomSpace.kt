/*
 * Carries an optional background color string and an optional integer height.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CheckoutBottomSpace(
    val backgroundColor: String?,
    val height: Int?,
): DTO
