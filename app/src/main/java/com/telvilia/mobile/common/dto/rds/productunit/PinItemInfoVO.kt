package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.foundation.dto.VO

/**
 * itemList 객체의 특정 위치에 item을 고정한다.
 */
data class PinItemInfoVO(
    val groupType: RdsGroupType? = null,
    val position: PinItemPosition? = null,
) : VO
