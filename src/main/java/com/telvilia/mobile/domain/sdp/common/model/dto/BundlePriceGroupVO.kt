/*
 * Pairs optional billing line items with an optional divider image; unlike the restock and option
 * VOs, it is not Serializable.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class BundlePriceGroupVO(
    val billingItems: List<BundlePriceUnitVO>?,
    val divider: ImageVO?
) : VO
