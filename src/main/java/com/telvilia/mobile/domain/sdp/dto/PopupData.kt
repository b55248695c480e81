/*
 * Carries the rich-text pieces, confirm scheme and logging payloads of one popup, with a countdown
 * interval that the derived interval property multiplies by 1000.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class PopupData(
        val title: List<RichTextItemVO<*>>? = null,
        val content: List<RichTextItemVO<*>>? = null,
        val retryContent: List<RichTextItemVO<*>>? = null,
        val confirmBtn: List<RichTextItemVO<*>>? = null,
        val countDownUnit: List<RichTextItemVO<*>>? = null,
        val countDownInterval: Long? = 0,
        val confirmScheme: String? = null,
        val impression: LoggingVO? = null,
        val confirmClick: LoggingVO? = null
) : VO {
    /**
     * A null countDownInterval is treated as 0, so interval is then 0; a value of 5 gives 5000.
     */
    val interval: Long
        get() = (countDownInterval ?: 0) * 1000;
}
