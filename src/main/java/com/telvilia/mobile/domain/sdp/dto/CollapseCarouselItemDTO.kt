/*
 * An item pairing an optional flex-box header with a nullable list of carousel flex boxes.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

data class CollapseCarouselItemDTO (
    val header: FlexBoxVO? = null,
    val carousel: List<FlexBoxVO>? = null
) : BaseItemDTO()
