/*
 * Bundles three optional tooltips, a wow tooltip and two urgency nudges, one of them with a
 * prefix, each defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

data class HandleBarWowBenefitInfo(
        val wowToolTipVo: WowToolTipVO? = null,
        val urgencyNudge: SpannedToolTipVO? = null,
        val urgencyNudgeWithPrefix: SpannedToolTipVO? = null
): VO
