/*
 * Holds a card installment option's month count, amount bounds, label, data type and index fields
 * as a mutable, serializable value object.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built and filled later; the two String
 * fields start empty but accept null.
 */
data class CardInstallmentParams(
    var installmentMonth: Int = 0,
    var installmentStartingAmount: Int = 0,
    var installmentEndAmount: Int = 0,
    var installmentLabelText: String? = "",
    var dataType: String? = "",
    var payboxTypeIndex: Int = 0,
    var installmentIndex: Int = 0,
    var bankTypeIndex: Int = 0,
    var cardTypeIndex: Int = 0
) : VO, Serializable
