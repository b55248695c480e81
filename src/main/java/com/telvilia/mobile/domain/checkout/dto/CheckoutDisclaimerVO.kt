/*
 * Wraps one optional disclaimer box for checkout, null when none is given.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_DISCLAIMER_BOX")
data class CheckoutDisclaimerVO(val disclaimerBox: DisclaimerBoxVO? = null) : Data(), VO
