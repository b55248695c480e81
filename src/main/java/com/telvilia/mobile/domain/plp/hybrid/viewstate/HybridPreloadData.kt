/*
 * Bundles a nullable thumbnail image, product title and price info, so any of the three may be
 * absent.
 */
package com.telvilia.mobile.domain.plp.hybrid.viewstate

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class HybridPreloadData(
    val thumbnail: ImageVO?,
    val productTitle: String?,
    val price: HybridPreloadPriceInfo?
) : VO
