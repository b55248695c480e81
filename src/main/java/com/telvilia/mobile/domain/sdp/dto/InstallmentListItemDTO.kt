/*
 * Installment list item holding UDynamicLayoutVO layouts beside rich-text and FlexBoxVO fields;
 * every field is nullable and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * subTitle and disclaimer are deprecated in favour of sduiInstallmentList and sduiDisclaimer,
 * while installmentList carries no such marker.
 */
data class InstallmentListItemDTO(
    @Deprecated("use sduiInstallmentList instead")
    val subTitle: List<RichTextItemVO<*>>? = null,
    val sduiInstallmentList: List<UDynamicLayoutVO>? = null,
    val installmentList: List<FlexBoxVO>? = null,
    @Deprecated("use sduiDisclaimer instead")
    val disclaimer: FlexBoxVO? = null,
    val sduiDisclaimer: UDynamicLayoutVO? = null,
) : BaseItemDTO()
