package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.foundation.dto.VO

/**
 * 보이는 개수 조절 기능
 */
data class UpdateNumVisibleItemActionDataVO(
    val componentId: String,
) : VO
