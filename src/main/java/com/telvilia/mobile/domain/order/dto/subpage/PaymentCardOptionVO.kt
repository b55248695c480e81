/*
 * Describes a card picker as a list of payment options, the picked indexes, a click target and a
 * toast notice for single-option clicks.
 */
package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property defaults to null, so it builds with no arguments.
 */
data class PaymentCardOptionVO(
    var selectedIndexes: List<Int>? = null,
    val clickableInfo: ClickableInfo? = null,
    var options: List<PaymentOptionVO>? = null,
    var singleOptionClickNotice: ToastAlertVO? = null
) : CheckoutSubData(), VO, Serializable
