/*
 * Carries a styled title, an icon, a list of RdsTagVO tags and a ViewStyle, all nullable, as one
 * CheckoutSubData entry.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.RdsTagVO
import com.telvilia.mobile.foundation.dto.VO

data class CheckoutPayInfoTagsInfo (val title: List<TextAttributeVO>?,
    val icon: ImageVO?,
    val tag: List<RdsTagVO>?,
    val style: ViewStyle?): CheckoutSubData(), VO
