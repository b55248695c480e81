/*
 * Holds images and videos keyed by String; the LinkedHashMap defaults keep insertion order even
 * though the declared type is HashMap.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.foundation.dto.VO

data class MediaAttachmentVO(
    val images: HashMap<String, ReviewImageVO> = LinkedHashMap(),
    val videos: HashMap<String, ReviewVideoInfoVO> = LinkedHashMap()
) : VO
