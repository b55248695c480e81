/*
 * Describes how a piece of text is styled and shown: color, size, weight, alignment, padding,
 * shadow, underline, strikethrough, border and an optional left icon. The strikethrough flag can
 * be read from JSON under either "strikethrough" or "strikeThrough". A nested border style holds
 * the border details, and the companion holds font-weight strings.
 */
package com.telvilia.mobile.platform.member.dto.ui

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Flags default to false and sizes and paddings to 0. The nullable fields have no defaults, so
 * Kotlin callers must pass them, even as null.
 */
data class TextAttributeVO(
        val text: String?,
        val color: String?,
        var bold: Boolean = false,
        var italic: Boolean = false,
        var size: Int = 0,
        val helpUrl: String?,
        var attributeClickable: Boolean = false,
        @SerializedName(value = "strikethrough", alternate = ["strikeThrough"]) var strikethrough: Boolean = false,
        val backgroundColor: String?,
        val align: String?,
        val shadowColor: String?,
        var expectedLineBreak: Boolean = false,
        val sizeByViewType: Map<String, Int>?,
        /**
         * 텍스트 테두리
         */
        var border: Boolean = false,
        var paddingLeft: Int = 0,
        var paddingTop: Int = 0,
        var paddingRight: Int = 0,
        var paddingBottom: Int = 0,
        var dip: Boolean = false,
        var underline: Boolean = false,
        val borderColor: String?,
        val borderStyle: BorderStyleVO?,

        /**
         * 좌측 IconImage
         */
        val leftImage: ImageVO?,

        val fontWeight: String?,
        val tagStyle: String?

): Serializable, VO{
    /**
     * Radius, width and paddings default to 0 and the fill flag to false. Both offsets are
     * nullable and have no default.
     */
    data class BorderStyleVO(
            val color: String?,
            var radius: Int = 0,
            var width: Int = 0,
            var paddingHorizontal: Int = 0,
            var paddingVertical: Int = 0,
            var isFill: Boolean = false,
            var marginOffset: Offset?,
            var paddingOffset: Offset?
    ): Serializable, VO

    companion object {
        /**
         * Named string values for fontWeight.
         */
        const val FONT_WEIGHT_REGULAR = "REGULAR"
        const val FONT_WEIGHT_MEDIUM = "MEDIUM"
        const val FONT_WEIGHT_BOLD = "BOLD"
    }
}
