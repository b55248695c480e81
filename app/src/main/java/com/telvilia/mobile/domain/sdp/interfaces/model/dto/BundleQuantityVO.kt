/*
 * Carries a quantity cap with an optional message and unit; maxCount defaults to Int.MAX_VALUE
 * when none is given.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BundleQuantityVO(
    val maxCount: Int = Int.MAX_VALUE,
    val quantityLimitMessage: String? = null,
    val unit: String? = null
) : VO, Serializable
