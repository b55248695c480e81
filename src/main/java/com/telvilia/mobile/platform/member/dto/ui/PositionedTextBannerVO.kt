/*
 * Holds one banner row's icons, text parts and alignment as read from serialized data.
 */
package com.telvilia.mobile.platform.member.dto.ui

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class PositionedTextBannerVO(
        val leftIcon: ImageVO? = null,
        val content: List<TextAttributeVO>? = null,
        val rightIcon: ImageVO? = null,
        @SerializedName("align") private val _align: PositionedTextBannerAlign? = null
) : VO {
    /**
     * Falls back to LEFT when "align" is absent or null.
     */
    val align: PositionedTextBannerAlign get() = _align ?: PositionedTextBannerAlign.LEFT
}
