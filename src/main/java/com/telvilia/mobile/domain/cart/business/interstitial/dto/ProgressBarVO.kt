/*
 * Carries a nullable list of header contents that make up a progress bar.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.foundation.dto.VO

data class ProgressBarVO(
        val contents: List<HeaderContent>?
): VO
