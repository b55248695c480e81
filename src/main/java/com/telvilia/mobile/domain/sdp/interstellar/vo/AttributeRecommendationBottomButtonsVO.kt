/*
 * Pairs two optional button descriptions, left and right, either of which may be null.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.widget.RdsButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeRecommendationBottomButtonsVO (
        val left: RdsButtonVO? = null,
        val right: RdsButtonVO? = null
) : VO
