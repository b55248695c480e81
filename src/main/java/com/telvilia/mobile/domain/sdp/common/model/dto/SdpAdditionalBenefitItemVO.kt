/*
 * Describes one panel item of an additional-benefit block: its contents, style, an optional right
 * button, an action type with scheme URI, and logging.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is a mutable var that defaults to null, so an item can be built empty and filled
 * in later.
 */
data class SdpAdditionalBenefitItemVO(
    var rightButton: HeaderEntryVO? = null,
    var contents: List<SdpHeaderEntryListVO>? = null,
    var style: StyleVO? = null,
    var actionType: String? = null,
    var schemeUri: String? = null,
    var logging: LoggingVO? = null,
): VO
