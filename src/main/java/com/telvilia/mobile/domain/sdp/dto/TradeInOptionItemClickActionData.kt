/*
 * Groups an optional action, recall popup and logging data into one VO value. Every field defaults
 * to null, so any of them may be absent.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.VO

data class TradeInOptionItemClickActionData(
        val action: ActionInfo? = null,
        val recallPopup: RecallPopupVO? = null,
        val logging: LoggingVO? = null
) : VO
