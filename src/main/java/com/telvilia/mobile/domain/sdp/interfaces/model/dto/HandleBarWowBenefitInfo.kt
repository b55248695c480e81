package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * SDP 핸들바 와우 혜택 정보 모델
 * [WowToolTipVO] wowToolTipVo: 와우 툴팁 정보
 * [SpannedToolTipVO] urgencyNudge: 긴급도 넛지 정보
 * [SpannedToolTipVO] urgencyNudgeWithPrefix: 접두사가 붙은 긴급도 넛지 정보
 */
data class HandleBarWowBenefitInfo(
    val wowToolTipVo: WowToolTipVO? = null,
    val urgencyNudge: SpannedToolTipVO? = null,
    val urgencyNudgeWithPrefix: SpannedToolTipVO? = null,
): VO
