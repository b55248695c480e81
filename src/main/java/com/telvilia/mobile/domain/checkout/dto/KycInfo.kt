/*
 * Holds checkout KYC data tagged with SubData type CHECKOUT_KYC: a rich-text description and
 * tooltip, a checkbox state with click logging and an unchecked-error flag, and a list of
 * KycInfoItem entries.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO

@SubData(type = "CHECKOUT_KYC")
data class KycInfo (
    val checkboxClickLogging: LoggingVO? = null,
    val description: List<RichTextItemVO<*>>? = null,
    val checked: Boolean? = null,
    val unCheckedError: Boolean? = null,
    val tooltipMessage: List<RichTextItemVO<*>>? = null,
    val itemList: List<KycInfoItem>? = null,
) : Data()
