/*
 * Bundles an optional button, a click area and a URL, all of them nullable.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.widget.SimilarStyleButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * clickArea defaults to BUTTON when omitted, but an explicit null is still accepted.
 */
data class QuickViewButtonVO constructor(
        val button: SimilarStyleButtonVO? = null,
        val clickArea: QuickViewButtonClickArea? = QuickViewButtonClickArea.BUTTON,
        val url: String? = null
) : VO
