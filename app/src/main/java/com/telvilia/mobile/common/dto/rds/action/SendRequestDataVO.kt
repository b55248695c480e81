/*
 * Action data for a request: a URL, rich-text messages for error and empty cases, and a retry
 * count.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * retryCount defaults to 0 but is nullable, so null can still be passed.
 */
data class SendRequestDataVO(
    val url: String? = null,
    val errorMessageRichText: List<RichTextItemVO<*>>? = null,
    val emptyMessageRichText: List<RichTextItemVO<*>>? = null,
    val retryCount: Int? = 0
) : VO
