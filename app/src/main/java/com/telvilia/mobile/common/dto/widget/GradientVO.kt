/*
 * Nullable gradient description: an orientation string plus an array of color strings.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

class GradientVO(
    val orientation: String? = null,
    val colors: Array<String>? = null
) : VO
