package com.telvilia.mobile.domain.order.dto.subpage

import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * A checkout sub-item that lists payment options and tracks the chosen one in a mutable
 * selectedIndex starting at 0. It also holds optional click info and a toast alert for when a
 * single option is clicked.
 */
data class PaymentBankOptionVO(
    var selectedIndex: Int = 0,
    val clickableInfo: ClickableInfo? = null,
    var options: List<PaymentOptionVO>? = null,
    var singleOptionClickNotice: ToastAlertVO? = null
): CheckoutSubData(), VO, Serializable
