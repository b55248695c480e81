/*
 * Serializable card list row: card name, installment months and label, selected flag, and a
 * nullable disable flag.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PayBoxCardListItem(
    val cardName: String?,
    val installmentMonth: Int,
    val installmentLabelText: String?,
    val isSelect: Boolean,
    val disable: Boolean? = null
) : VO, Serializable
