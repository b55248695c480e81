/*
 * Action data for sending a filter request: URL, cache key and flag, target, widget and section
 * ids, and plain or rich-text messages for error and empty cases.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each field has a default (useCache true, retryCount 0, the rest null), so an empty constructor
 * call is valid.
 */
data class SendFilterRequestDataVO(
    val url: String? = null,
    val errorMessage: String? = null,
    val errorMessageRichText: List<RichTextItemVO<*>>? = null,
    val cacheKey: String? = null,
    val useCache: Boolean = true,
    val targetId: String? = null,
    val emptyMessageRichText: List<RichTextItemVO<*>>? = null,
    val widgetId: String? = null,
    val sectionId: String? = null,
    val retryCount: Int? = 0
) : VO
