package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 추가 혜택 컨텐츠 VO
 */
data class SdpAdditionalBenefitVO(
    var viewType: AdditionalBenefitViewType = AdditionalBenefitViewType.NORMAL,

    var header: SdpHeaderEntryListVO? = null,

    var panelList: List<SdpAdditionalBenefitItemVO>? = null,

    var footer: SdpHeaderEntryListVO? = null,

    var logging: LoggingVO? = null,

    var dimmed: Boolean = false
) : VO
