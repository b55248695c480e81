/*
 * Snackbar content with an optional background color string, icon and styled text; every field
 * defaults to null, so it can be empty.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class WowCouponSnackbar(
    val backgroundColor: String? = null,
    val icon: ImageVO? = null,
    val text: List<TextAttributeVO>? = null
) : VO
