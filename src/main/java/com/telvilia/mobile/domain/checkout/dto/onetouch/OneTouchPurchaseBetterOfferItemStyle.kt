/*
 * Holds optional styling for a better-offer item: a color string, a radius, a width and a padding
 * offset, each defaulting to null.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.dto.ui.Offset

data class OneTouchPurchaseBetterOfferItemStyle(
    val color: String? = null,
    val radius: Int? = null,
    val width: Int? = null,
    val paddingOffset: Offset? = null
) : VO
