/*
 * Describes an additional-benefit block as a header, a list of panel items and a footer, plus view
 * type, logging and a dimmed flag.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * By default the view type is NORMAL and the block is not dimmed, and every other part is null.
 */
data class SdpAdditionalBenefitVO(
    var viewType: AdditionalBenefitViewType = AdditionalBenefitViewType.NORMAL,
    var header: SdpHeaderEntryListVO? = null,
    var panelList: List<SdpAdditionalBenefitItemVO>? = null,
    var footer: SdpHeaderEntryListVO? = null,
    var logging: LoggingVO? = null,
    var dimmed: Boolean = false
): VO
