/*
 * Holds one option's selected flag, its action and the flex-box layout that draws it.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

/**
 * selected cannot be null and defaults to false.
 */
data class ProductDetailCCIOptionItemDTO(
    val selected: Boolean = false,
    val action: ActionInfo? = null,
    val flexBox: FlexBoxVO? = null
) : BaseItemDTO()
