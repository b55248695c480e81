/*
 * Holds a bundle's summary as attribute lists for description, price and currency, and only the
 * discount info may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class BundleSummaryVO (
    val description: List<TextAttributeVO>,

    val price: List<TextAttributeVO>,

    val currency: List<TextAttributeVO>,

    val discountInfo: List<ImageDescriptionVO>?
): VO, Serializable
