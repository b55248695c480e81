/*
 * Holds one holdout key with integer key lists for in-progress, in-validation and launched states.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class HoldoutData(
    val holdoutKey: Int? = null,
    val inProgressKeys: List<Int>? = null,
    val inValidationKeys: List<Int>? = null,
    val launchedKeys: List<Int>? = null,
) : VO
