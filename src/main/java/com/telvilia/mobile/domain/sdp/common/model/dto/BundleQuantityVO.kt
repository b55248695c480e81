/*
 * Describes a bundle quantity limit with an optional message and unit.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * When no limit is given, maxCount is the largest Int.
 */
data class BundleQuantityVO(val maxCount: Int = Int.MAX_VALUE,
                            val quantityLimitMessage: String? = null,
                            val unit: String? = null
) : VO, Serializable
