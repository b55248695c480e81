/*
 * Wraps an optional list of link-text items as a Data entry.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.domain.order.dto.Data

data class OneTouchPurchaseDisclaimerTopItemVO(
        val disclaimersTopData: List<LinkTextVO>?
) : Data()
