/*
 * An item DTO extending BaseItemDTO with a content layout, a deprecated flexbox form and an
 * optional right button, all null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO

data class LoginLapsedCouponBenefitDTO(
    val sduiContentFlexbox: UDynamicLayoutVO? = null,

    @Deprecated("use sduiContentFlexbox instead")
    val contentFlexbox: FlexBoxVO? = null,
    val rightButton: ButtonVO? = null,
) : BaseItemDTO()
