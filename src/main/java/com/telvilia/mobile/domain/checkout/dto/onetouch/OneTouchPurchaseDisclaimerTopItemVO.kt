/*
 * Holds the link texts for the top disclaimer area of one-click purchase checkout.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.domain.checkout.dto.Data

/**
 * It has the same shape as the bottom variant, and its list may be null.
 */
@SubData(type = "CHECKOUT_ONE_CLICK_PURCHASE_DISCLAIMER_AREA_TOP")
data class OneTouchPurchaseDisclaimerTopItemVO(
    val disclaimersTopData: List<@JvmSuppressWildcards LinkTextVO>?
) : Data()
