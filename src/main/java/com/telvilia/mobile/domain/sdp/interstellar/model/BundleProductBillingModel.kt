/*
 * Mutable holder for a bundle billing screen, grouping the header, footer, billing data and button
 * unit; every field starts as null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductBillingVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ButtonUnitVO

class BundleProductBillingModel {
    var headerVO: AttributeHeaderFooterVO? = null
    var footerVO: AttributeHeaderFooterVO? = null
    var billingVO: BundleProductBillingVO? = null
    var buttonUnit: ButtonUnitVO? = null
}
