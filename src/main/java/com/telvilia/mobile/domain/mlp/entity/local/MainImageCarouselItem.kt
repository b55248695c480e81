/*
 * Wraps main-image carousel data with an optional style and fixes its carousel type to MAIN_IMAGE.
 */
package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.mobile.common.dto.widget.StyleVO

data class MainImageCarouselItem(
    val data: ImageCarouselMainImageVO,
    override val style: StyleVO?
) : CarouselItem(style) {
    override val type: CarouselItemType = CarouselItemType.MAIN_IMAGE
}
