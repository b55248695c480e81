/*
 * Wraps a checkout message box that may arrive as either of two different MessageBoxVO types, plus
 * optional padding; every property defaults to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_RDS_MESSAGE_BOX")
data class CheckoutRdsMessageBoxVO(
    val messageBox: MessageBoxVO? = null,
    val rdsMessageBox: com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO? = null,
    val padding: PaddingVO? = null
) : Data(), VO
