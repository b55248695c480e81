/*
 * Holds cashback images and subscription text attributes; subscribeText has no default, so it must
 * be passed, even as null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class CashbackDTO(
    val images: List<ImageVO>? = null,
    val subscribeText : List<TextAttributeVO>?,   // 문구 텍스트 리스트
) : DTO
