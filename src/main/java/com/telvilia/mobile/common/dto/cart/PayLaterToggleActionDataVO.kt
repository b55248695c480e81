/*
 * Wraps the event of a pay-later toggle action, which may be absent.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO

data class PayLaterToggleActionDataVO(
    val event: PayLaterToggleActionEventVO? = null
) : VO
