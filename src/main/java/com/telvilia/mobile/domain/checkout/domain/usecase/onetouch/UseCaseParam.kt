/*
 * Bundles request and result codes, an optional pay result, refresh and logging flags, and
 * return-page details.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.dto.PayResult

data class UseCaseParam(
    val requestCode: Int,
    val resultCode: Int,
    val payResult: PayResult?,
    val isNeedSendPVLog: Boolean,
    val isRefreshPurchaseBtn: Boolean,
    val backFromPageName: String?,
    val shouldFinishOnReturn: Boolean?
)
