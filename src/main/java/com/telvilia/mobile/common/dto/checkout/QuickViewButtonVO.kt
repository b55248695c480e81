/*
 * Carries a quick-view button with its click area and URL, each optional and null by default.
 */
package com.telvilia.mobile.common.dto.checkout

import com.telvilia.mobile.common.dto.widget.SimilarStyleButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class QuickViewButtonVO(
    val button : SimilarStyleButtonVO? = null,
    val clickArea : String? = null,
    val url : String? = null
) : VO
