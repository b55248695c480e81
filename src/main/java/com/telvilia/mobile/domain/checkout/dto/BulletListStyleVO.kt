package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * The gap defaults to null, not zero, when absent.
 */
data class BulletListStyleVO(
    val spaceBetweenTextAndBulletList: Int? = null, // bullet list 와 text 들 사이의 간격
) : VO
