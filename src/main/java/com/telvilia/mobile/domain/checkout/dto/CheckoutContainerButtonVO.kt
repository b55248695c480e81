/*
 * Read-only checkout button model holding an action type and enabled flag, plus optional normal
 * and disabled button variants.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_CONTAINER_BUTTON")
data class CheckoutContainerButtonVO(
    val actionType: String?,
    val enabled: Boolean?,
    val normal: ConfirmButtonVO? = null,
    val disabled: ConfirmButtonVO? = null
) : Data(), VO
