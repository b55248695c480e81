package com.telvilia.mobile.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * text : 텍스트
 * disabledText : 비활성 시 텍스트
 * logging : text 로깅 정보
 **/
data class TextLoggingVO(
    val text: String?,
    val disabledText: String?,
    val logging : LoggingVO?
) : VO, Serializable
