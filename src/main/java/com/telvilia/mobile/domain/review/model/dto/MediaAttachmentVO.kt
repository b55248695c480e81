package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.foundation.dto.VO

import java.util.HashMap

/**
 * review media
 *
 */
data class MediaAttachmentVO(
        val images: HashMap<String, ReviewImageVO> = linkedMapOf<String, ReviewImageVO>(),
        val videos: HashMap<String, ReviewVideoInfoVO> = linkedMapOf<String, ReviewVideoInfoVO>()) : VO
