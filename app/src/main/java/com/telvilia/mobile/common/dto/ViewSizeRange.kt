/*
 * Holds optional size and ratio bounds; each bound defaults to null.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class ViewSizeRange(
    val minSize: Int? = null,
    val maxSize: Int? = null,
    val minRatio: Float? = null,
    val maxRatio: Float? = null
) : VO
