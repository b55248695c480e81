/*
 * Groups a carousel item's optional divider and spacing with a required height style.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.foundation.dto.VO

data class CarouselItemDecoration(
    val divider: String?,
    val space: CarouselItemSpace?,
    val itemHeightStyle: String
) : VO
