/*
 * Wraps an optional list of attachment entries with an optional count text.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AttachmentListVO(
        val content: List<AttachmentContentVO>? = null,
        val moreCountText: String? = null
) : VO
