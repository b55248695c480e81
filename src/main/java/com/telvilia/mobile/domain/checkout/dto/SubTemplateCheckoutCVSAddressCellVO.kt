/*
 * Pairs a CVS address with its tracking events for a checkout address cell.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "SUB_CHECKOUT_CVS_ADDRESS_CELL")
data class SubTemplateCheckoutCVSAddressCellVO(
    var cvsAddressInfo: CvsAddress? = null,
    val tracking: List<EventModel>? = null
) : CheckoutSubData(), VO
