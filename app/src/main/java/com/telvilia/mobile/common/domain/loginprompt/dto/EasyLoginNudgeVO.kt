package com.telvilia.mobile.common.domain.loginprompt.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 간편로그인 제안 VO
 * @property version 버전값
 * @property imageStyle 이미지 스타일
 */
data class EasyLoginNudgeVO(
    val version: String? = null,
    val imageStyle: String? = null
) : VO
