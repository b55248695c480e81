/*
 * Pairs an optional message box with an optional logging event for a pay-later installment view.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PayLaterInstallmentMessageBoxVO(
    val messageBox: MessageBoxVO? = null,
    val logging: EventModel? = null
) : VO, Serializable
