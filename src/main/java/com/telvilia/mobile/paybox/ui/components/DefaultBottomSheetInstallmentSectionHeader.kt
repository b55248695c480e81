/*
 * Renders a bottom sheet section title as bold text in a box, with no close control. It resolves
 * margin, background color and text color the same way as the sheet header. The optional style and
 * the text color of the BottomsheetSectionHeader are used first, and fixed defaults apply when
 * they are missing or yield no value.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetSectionHeader
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp

@Composable
fun DefaultBottomSheetInstallmentSectionHeader(
    sectionHeader: BottomsheetSectionHeader,
    modifier: Modifier = Modifier
) {
    val style = sectionHeader.style
    // When style or margin is null, the padding is 18 at the sides, 24 on top and nothing below.
    val padding = style?.margin?.let { marginToPaddingValues(it) } ?: PaddingValues(start = 18.dp, top = 24.dp, end = 18.dp, bottom = 0.dp)
    val backgroundColor = style?.backgroundColor?.toColorOrNull() ?: DefaultColor.background
    val fontSize = toSp(18.dp)
    val textColor = sectionHeader.text.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText

    // Background comes before padding, so the padded area is painted too. The text sits at the top
    // start of the padded box.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .padding(paddingValues = padding),
        contentAlignment = Alignment.TopStart
    ) {
        // Setting line height to the font size and dropping font padding makes the line exactly 18
        // tall, with no extra space above or below.
        Text(
            text = sectionHeader.text.text,
            color = textColor,
            fontWeight = FontWeight.Bold,
            style = TextStyle(
                fontSize = fontSize,
                lineHeight = fontSize,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
    }
}
