/*
 * Groups one benefit item's parts: a right-side header entry, a list of header-entry contents, a
 * style, an action type with a scheme URI, and logging data.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable and defaults to null, so a caller may supply any subset of them.
 */
data class SdpAdditionalBenefitItemVO(
    var rightButton: HeaderEntryVO? = null,

    var contents: List<SdpHeaderEntryListVO>? = null,
    var style: StyleVO? = null,

    var actionType: String? = null,
    var schemeUri: String? = null,
    var logging: LoggingVO? = null
) : VO
