/*
 * Holds one KYC option's text, value and checked state, which defaults to false.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

class KycInfoOptionsItem(
    val text: String? = null,
    val value: String? = null,
    val checked: Boolean? = false
) : VO
