/*
 * Carries a passport promotion's style, image and mutable stamp list; every field is optional, and
 * lastFocusIndex defaults to 0, not null.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class PassportContentVO(
        val promotionStyle: StyleVO? = null,
        val promotionImage: ImageVO? = null,
        val stamps: MutableList<StampVO>? = null,
        val lastFocusIndex: Int? = 0
) : VO
