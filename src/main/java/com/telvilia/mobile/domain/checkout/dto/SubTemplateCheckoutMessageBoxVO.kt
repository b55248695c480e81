/*
 * Holds one checkout message box with its layout, business alert, action type, scroll target,
 * logging and clickable info; every property is nullable and defaults to null, so any subset can
 * be supplied by name.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "SUB_CHECKOUT_MESSAGE_BOX_WITH_MARGIN")
data class SubTemplateCheckoutMessageBoxVO(
    val messageBox : MessageBoxVO? = null,
    val messageLayout : UDynamicLayoutVO? = null,
    val businessAlert : PopupDataVO? = null,
    val actionType: String? = null,
    val scrollTo: String? = null,
    val logging: LoggingVO? = null,
    val clickableInfo: ClickableInfo? = null
) : CheckoutSubData(), VO
