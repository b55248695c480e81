/*
 * Groups a nudge's header, offer item list, footer button, logging and more-link into one VO data
 * value.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so any part may be absent.
 */
data class UsedItemNudgeVO(
    val header: HeaderVO? = null,
    val offerItemList: List<OfferItemVO>? = null,
    val footerButton: TextButtonVO? = null,
    val logging: LoggingVO? = null,
    val moreLink: MoreLinkVO? = null
) : VO
