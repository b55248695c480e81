/*
 * Carries an optional icon and styled message text for a checkout validation notice.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Both fields default to null, so an empty instance is valid.
 */
data class CheckoutValidationVO(
    val icon: ImageVO? = null,
    val message: List<TextAttributeVO>? = null
): VO, Serializable
