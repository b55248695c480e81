/*
 * Describes one freebie banner item, with its layout, padding and background color, all optional
 * and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MarginVO

/**
 * The layout may be the deprecated flex box or the dynamic layout; neither is required.
 */
data class FreebieBannerItemDTO(
    @Deprecated("use sduiFlexbox instead")
    val flexBox: FlexBoxVO? = null,
    val sduiFlexBox: UDynamicLayoutVO? = null,
    val padding: MarginVO? = null,
    val backgroundColor: String? = null
) : BaseItemDTO()
