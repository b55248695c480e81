/*
 * Holds product entities for a carousel with decoration, footer and layout flags.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both single-item flags default to false and numberOfRows to null.
 */
data class ModularBrickCarouselDataVO(
    val entityList: List<LegoProductEntity>?,
    val itemDecorations: CarouselItemDecoration?,
    val listFooter: HeaderVO?,
    val useFullWidthOnlyForSingleItem: Boolean = false,
    val useItemWidthForSingleItem: Boolean = false,
    val numberOfRows: Int? = null
) : VO
