/*
 * Models a payment dropdown that is a CheckoutSubData, so it can sit in lists such as
 * PaymentBankCardVO.itemList.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * selectedIndex defaults to 0 even when options is null or empty, so readers must bounds-check
 * before indexing.
 */
@SubData(type = "PAY_BOX_DROPDOWN_SELECTION")
data class PaymentBankOptionVO(var selectedIndex: Int = 0,
                               val clickableInfo: ClickableInfo? = null,
                               var options: List<PaymentOptionVO>? = null,
                               var singleOptionClickNotice: ToastAlertVO? = null) : CheckoutSubData(), VO, Serializable
