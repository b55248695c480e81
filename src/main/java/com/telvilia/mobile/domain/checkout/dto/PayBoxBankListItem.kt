/*
 * Serializable bank list row with a name, a selected flag and a nullable disable flag.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class PayBoxBankListItem(
    val bankName: String?,
    val isSelect: Boolean,
    val disable: Boolean? = null
) : VO, Serializable
