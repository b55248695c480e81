/*
 * Holds one styled run of notification text: its content, a color string, a font size and bold,
 * underline, strikethrough and italic flags, defaulting to plain 14-size text.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import com.telvilia.mobile.foundation.dto.VO

data class TextPhrase(
    val text: String = "",
    val color: String? = "#000000",
    val fontSize: Int = 14,
    val isBold: Boolean = false,
    val isUnderline: Boolean = false,
    val isStrikethrough: Boolean = false,
    val isItalic: Boolean = false
) : VO
