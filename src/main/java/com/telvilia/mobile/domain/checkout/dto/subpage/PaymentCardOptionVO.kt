/*
 * Wraps a two-level list of payment choices, each PaymentOptionVO carrying nested sub-options,
 * together with a list of selected indexes.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property defaults to null, so the no-argument form is valid; only clickableInfo is val,
 * and the others can be reassigned after construction.
 */
@SubData(type = "PAY_BOX_DROPDOWN_SELECTION_TWO_LEVEL")
data class PaymentCardOptionVO(
        var selectedIndexes: List<Int>? = null,
        val clickableInfo: ClickableInfo? = null,
        var options: List<PaymentOptionVO>? = null,
        var singleOptionClickNotice: ToastAlertVO? = null
) : CheckoutSubData(), VO, Serializable
