/*
 * Groups bundle price units with an optional divider image; both fields may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class BundlePriceGroupVO(
    val billingItems: List<BundlePriceUnitVO>?,
    val divider: ImageVO?,
) : VO
