/*
 * Draws an installment section header inside a bottom sheet. It is a filled box whose color and
 * padding come from the header's optional style, and it holds one bold text whose color comes from
 * the text model. Any style value that is missing, or that gives no color, falls back to a theme
 * default.
 */
package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetSectionHeader
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues
import com.telvilia.mobile.paybox.ui.util.toTextSize

@Composable
fun DefaultBottomSheetInstallmentSectionHeader(
    sectionHeader: BottomsheetSectionHeader,
    modifier: Modifier = Modifier
) {
    // Falls back to the default header spacing when the style gives no margin
    val padding = sectionHeader.style?.margin?.let(::toPaddingValues)
        ?: PaddingValues(18.dp, 24.dp, 18.dp, 0.dp)
    // The background is applied before the padding, so the fill also covers the margin area.
    val background = sectionHeader.style?.backgroundColor?.toColorOrNull()
        ?: DefaultColor.background
    Box(
        modifier = modifier
            .background(background)
            .padding(padding)
    ) {
        // The font size is fixed at 18dp converted to text units. Line height equals it and font
        // padding is off, so the text box hugs the glyphs.
        val textSize = 18.dp.toTextSize()
        val textColor = sectionHeader.text.textColor?.toColorOrNull()
            ?: DefaultColor.plainButtonText
        Text(
            text = sectionHeader.text.text,
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = TextStyle(
                fontSize = textSize,
                lineHeight = textSize,
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
    }
}
