/*
 * Builds Compose TextStyles for rich-text elements. createBaseTextStyle starts from a given base
 * style and overrides it with whatever color, size, weight, slant and decoration fields the
 * element sets. createTextDecoration merges the underline and strikethrough flags into one
 * decoration. createDefaultTextStyle supplies a fixed fallback style. The two style builders are
 * @Composable, so they must be called from composition.
 */
package com.telvilia.mobile.paybox.ui.components.richtext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextText
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * RichText 스타일링 관련 유틸리티 객체
 */
object RichTextStyleUtil {

    /**
     * RichText 기본 텍스트 스타일 생성
     *
     * @param textElement RichText 요소
     * @param defaultTextStyle 기본 텍스트 스타일
     * @return 스타일이 적용된 TextStyle
     */
    @Composable
    fun createBaseTextStyle(
        textElement: RichTextText,
        defaultTextStyle: TextStyle
    ): TextStyle {
        // An element field replaces the base value only when it is set. A color string for which
        // toColorOrNull yields null also keeps the base color.
        return defaultTextStyle.copy(
            color = textElement.textColor?.toColorOrNull()
                ?: defaultTextStyle.color,
            fontSize = textElement.textSize?.dp?.let {
                // textSize is treated as dp and converted to sp, so a textSize of 14 becomes
                // toSp(14.dp).
                toSp(it)
            } ?: defaultTextStyle.fontSize,
            fontWeight = if (textElement.bold == true) {
                FontWeight.Bold
            } else {
                // A bold flag that is false or null keeps the base weight rather than forcing
                // Normal.
                defaultTextStyle.fontWeight
            },
            fontStyle = if (textElement.italic == true) {
                FontStyle.Italic
            } else {
                // Unlike weight, a missing or false italic flag forces Normal even when the base
                // style is italic.
                FontStyle.Normal
            },
            textDecoration = createTextDecoration(textElement) ?: TextDecoration.None
        )
    }

    /**
     * 기본 텍스트 스타일 생성
     *
     * @return 기본 TextStyle
     */
    @Composable
    fun createDefaultTextStyle(): TextStyle {
        return TextStyle(
            color = DefaultColor.subText,
            fontSize = toSp(16.dp),
            fontWeight = FontWeight.Normal
        )
    }

    /**
     * 밑줄/취소선 TextDecoration 생성
     *
     * @param textElement RichText 요소
     * @return TextDecoration 또는 null
     */
    fun createTextDecoration(textElement: RichTextText): TextDecoration? {
        // Both flags are collected so that underline plus strikethrough become one combined
        // decoration.
        val decorations = mutableListOf<TextDecoration>()

        if (textElement.underline == true) {
            decorations.add(TextDecoration.Underline)
        }
        if (textElement.strikeThrough == true) {
            decorations.add(TextDecoration.LineThrough)
        }

        return if (decorations.isNotEmpty()) {
            TextDecoration.combine(decorations)
        } else {
            // With neither flag true this returns null, and createBaseTextStyle then applies
            // TextDecoration.None, which clears any decoration from the base style.
            null
        }
    }
}
