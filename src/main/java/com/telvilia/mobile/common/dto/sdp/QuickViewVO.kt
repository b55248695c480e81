/*
 * Immutable pair of an optional URL and an optional quick view button.
 */
package com.telvilia.mobile.common.dto.sdp

import com.telvilia.mobile.foundation.dto.VO

data class QuickViewVO(
        val url: String? = null,
        val button: QuickViewButtonVO? = null
) : VO
