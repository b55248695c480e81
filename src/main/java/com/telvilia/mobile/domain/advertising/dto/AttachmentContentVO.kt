/*
 * Describes one attachment by its type, two thumbnail URLs and a duration text, each defaulting to
 * null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AttachmentContentVO(
        val attachmentType: String? = null,
        val imgSrcThumbnail: String? = null,
        val videoSmallThumbnailUrl: String? = null,
        val durationText: String? = null
) : VO
