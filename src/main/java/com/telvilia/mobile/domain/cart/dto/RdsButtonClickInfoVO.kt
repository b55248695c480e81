/*
 * Holds a button's text attributes, request URL and logging data, each of which may be null.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class RdsButtonClickInfoVO(
    val text: List<TextAttributeVO>?,
    val requestUrl: String?,
    val logging: LoggingVO?
) : VO
