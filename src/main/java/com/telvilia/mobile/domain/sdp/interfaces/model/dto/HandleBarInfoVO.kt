package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * SDP 핸들바 모델
 * [String] page: 핸들바 페이지
 * [ActionInfo] cancelAction: 핸들바 닫기 이벤트
 */
data class HandleBarInfoVO(
    val page: String? = null,
    val cancelAction: ActionInfo? = null
): VO
