/*
 * Wraps a single optional scheme URL string, which is null by default.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.foundation.dto.VO

data class CompassDataVO(
        val schemeUrl: String? = null
) : VO
