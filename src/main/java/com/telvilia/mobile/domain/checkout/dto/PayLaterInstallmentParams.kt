/*
 * Holds mutable, serializable pay-later installment selection values.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property has a default, so a no-argument instance is valid; only the tip text may be null.
 */
data class PayLaterInstallmentParams(
        var installmentMonth: Int = 0,
        var installmentContractDocId: Int = 0,
        var installmentLabelText: String = "",
        var payboxTypeIndex: Int = 0,
        var installmentIndex: Int = 0,
        var paymentPriceTipText: String? = null
) : VO, Serializable
