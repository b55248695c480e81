/*
 * Checkout data holding a message box together with a business alert popup, an action type and a
 * scroll target; no field has a default.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_MESSAGE_BOX_WITH_MARGIN")
data class CheckoutMessageBoxWithMarginVO(
        val messageBox: MessageBoxVO?,
        val businessAlert: PopupDataVO?,
        val actionType: String?,
        val scrollTo: String?) : Data(), VO
