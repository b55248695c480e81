/*
 * Pairs an optional header flex box with an optional, mutable list of option items.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

data class ProductDetailACSItemDTO(val headerFlexBox: FlexBoxVO? = null,
                              val options: MutableList<ProductDetailACSOptionItemDTO>? = null) : BaseItemDTO()
