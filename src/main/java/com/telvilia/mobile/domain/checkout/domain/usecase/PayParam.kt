/*
 * Input for PayActivityResultUseCaseImpl: the activity result code, the pay data and the flags for
 * cancel-path logging.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.dto.PayResult

data class PayParam(
    val resultCode: Int,
    val payResult: PayResult?,
    val isNeedSendPVLog: Boolean,
    val isRefreshPurchaseBtn: Boolean,
    val backFromPageName: String,
    val memberSrl: String
)
