/*
 * Holds passport content: promotion style and image, a list of stamps and a last focus index;
 * every field has a default, the index 0.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class PassportContentVO (
    val promotionStyle: StyleVO? = null,
    val promotionImage: ImageVO? = null,
    val stamps: List<StampVO>? = null,
    val lastFocusIndex: Int? = 0
    ) : VO
