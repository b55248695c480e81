package com.telvilia.mobile.platform.member.biz.core.login.dto

import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.platform.member.dto.ui.TextAttributeVO

/**
 * 동의 팝업 DTO
 * */
data class AgreePopupDTO(
    val title: List<TextAttributeVO>?,
    val confirmButton: ButtonText?
) : DTO
