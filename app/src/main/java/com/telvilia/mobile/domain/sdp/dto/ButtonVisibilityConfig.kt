/*
 * Two button-visibility flags, both false (hidden) unless set.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ButtonVisibilityConfig(
    val showWishButton: Boolean = false,
    val showProductDetailButton: Boolean = false
) : DTO
