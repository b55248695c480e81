package com.telvilia.mobile.domain.mlp.entity.local

import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * rich chip 클릭 여부, 자식 아이템 정보, 시간 정보 모델
 */
data class ChipUIV0(
        val chip: ChipVO? = null,    // 자식 아이템 모델
        val selectedChip: ChipVO? = null, // 선택된 rich chip 모델
        var selected: Boolean = false,        // 선택 여부
        var clickedTime: Long? = null         // 클릭한 시점
) : VO
