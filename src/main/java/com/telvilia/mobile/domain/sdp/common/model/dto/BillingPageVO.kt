/*
 * Holds a billing page's header, footer, billing info, bottom button and option price footer;
 * every part is nullable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO

data class BillingPageVO(
        val header: AttributeHeaderFooterVO?,
        val footer: AttributeHeaderFooterVO?,
        val billingInfo: BundleProductBillingVO?,
        val bottomButton: ButtonUnitVO?,
        val optionPriceFooter: SdpAttributeVO?
) : VO
