/*
 * Holds a pinned item's rich text, request URI and logging data as a serializable value object.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field is nullable and defaults to null.
 */
data class PinnedItemInfo(
    val text: List<RichTextItemVO<*>>? = null,
    val requestUri: String? = null,
    val logging: LoggingVO? = null
) : Serializable, VO
