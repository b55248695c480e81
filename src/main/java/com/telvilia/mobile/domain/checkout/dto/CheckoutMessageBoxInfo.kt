/*
 * Checkout sub-data holding a message box and its click info, tagged with the payment-info message
 * box type.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both fields default to null, so either can be left out when it is built.
 */
@SubData(type = "CHECKOUT_PAYINFO_MESSAGEBOX")
data class CheckoutMessageBoxInfo(val messageBox: MessageBoxVO? = null, val clickableInfo: ClickableInfo? = null) : CheckoutSubData(), VO
