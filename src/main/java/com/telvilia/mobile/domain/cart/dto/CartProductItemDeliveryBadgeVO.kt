/*
 * Pairs an optional style with an optional image for a cart product item's delivery badge.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class CartProductItemDeliveryBadgeVO(
        val style: StyleVO? = null,
        val image: ImageVO? = null
) : VO
