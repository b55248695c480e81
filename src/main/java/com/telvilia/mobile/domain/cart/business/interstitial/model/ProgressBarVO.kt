/*
 * Holds a nullable list of header contents for a progress bar.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.foundation.dto.VO

data class ProgressBarVO(
        val contents: List<HeaderContent>?
) : VO
