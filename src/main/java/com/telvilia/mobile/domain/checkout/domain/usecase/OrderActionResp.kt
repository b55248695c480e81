/*
 * Result of an order action: whether submitting is blocked, plus optional business and system
 * alerts.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.PopupDataVO
import com.telvilia.mobile.domain.checkout.dto.SystemAlertVO

data class OrderActionResp(
    val isBlockOrderSubmit: Boolean,
    val bizAlert: PopupDataVO?,
    val sysAlert: SystemAlertVO?
)
