/*
 * Renders a bottom sheet header row from a BottomsheetHeader, with the title on the left and a
 * close icon pushed to the right end. Margin, background color and text color come from the
 * model's optional style and text fields. Each falls back to a fixed default when it is missing or
 * yields no value, while the font size stays fixed at 18. Tapping the icon calls onClose if one
 * was passed.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetHeader
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp

@Composable
fun DefaultBottomSheetInstallmentHeader(
    sectionHeader: BottomsheetHeader,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null
) {
    val style = sectionHeader.style
    // When either style or margin is null, a fixed padding applies: 18 on each side, 24 on top and
    // none below.
    val padding = style?.margin?.let { marginToPaddingValues(it) } ?: PaddingValues(start = 18.dp, top = 24.dp, end = 18.dp, bottom = 0.dp)
    // When toColorOrNull yields null, the theme background is used instead.
    val backgroundColor = style?.backgroundColor?.toColorOrNull() ?: DefaultColor.background
    val fontSize = toSp(18.dp)
    val textColor = sectionHeader.text.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText

    // Background is applied before padding, so the color also fills the padded area and not only
    // the content.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .padding(paddingValues = padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Line height equals the font size and font padding is turned off, so a single line is
        // only as tall as its 18 size. This keeps it centred against the icon.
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
        
        // Takes all width left over in the row, which pushes the close icon to the far end
        // whatever the title length.
        Spacer(modifier = Modifier.weight(1f))
        
        // Drawn at its intrinsic size with no scaling.
        Image(
            painter = painterResource(R.drawable.icon_close),
            contentDescription = null,
            modifier = Modifier
                .wrapContentSize()
                .clickable {
                    // With no onClose the icon still takes taps but does nothing.
                    onClose?.invoke()
                },
            contentScale = ContentScale.None
        )
    }
}
