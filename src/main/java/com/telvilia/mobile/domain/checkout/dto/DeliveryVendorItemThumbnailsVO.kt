/*
 * Pairs an optional thumbnail image with an optional item count. A null count stays distinct from
 * zero.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DeliveryVendorItemThumbnailsVO (
    val thumbnail : ImageVO? = null,
    val itemCount : Int? = null
) : VO, Serializable
