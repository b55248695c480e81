package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.foundation.dto.VO

/**
 * 챌린지값을 담는 데이터 클래스입니다.
 */
data class GetChallengeData (
    val challenge: String? = null
) : VO
