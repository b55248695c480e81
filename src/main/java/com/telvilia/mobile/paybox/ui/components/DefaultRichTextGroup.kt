/*
 * Lays out a RichTextGroup as one full-width row. Items aligned LEFT, or with no alignment, come
 * first. A weighted spacer then pushes the RIGHT items to the row's end. The group's style
 * supplies margin, corner radius, background, border and inner padding through applyGroupStyle.
 * Each item is drawn by DefaultRichText with the same onEvent callback. A null group, null content
 * or an empty list renders nothing.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.HorizontalAlignment
import com.telvilia.mobile.paybox.foundation.domain.model.RichTextGroup
import com.telvilia.mobile.paybox.ui.extension.withBorder
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues

@Composable
fun DefaultRichTextGroup(
    group: RichTextGroup?,
    modifier: Modifier = Modifier,
    onEvent: (PaymentSheetEvent) -> Unit,
) {
    if (group == null) return
    val richTextList = group.content ?: return
    if (richTextList.isEmpty()) return

    // Both filters keep the source order within each side. Items with any other alignment value
    // match neither filter and are not drawn.
    val leftTextList = richTextList.filter { it.alignment == HorizontalAlignment.LEFT || it.alignment == null }
    val rightTextList = richTextList.filter { it.alignment == HorizontalAlignment.RIGHT }

    Row(
        modifier = modifier.applyGroupStyle(group),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leftTextList.forEach { text ->
            DefaultRichText(text, onEvent = onEvent)
        }
        // The spacer is added only when right items exist. Its weight takes all leftover width,
        // which moves those items to the end of the row.
        if (rightTextList.isNotEmpty()) {
            Spacer(Modifier.weight(1f))
        }
        rightTextList.forEach { text ->
            DefaultRichText(text, onEvent = onEvent)
        }
    }
}

/**
 * Modifier order sets the meaning of each value. The first padding lies outside the clip and
 * background, so it acts as a margin. Clip, background and border share the same corner radius,
 * which defaults to 0. fillMaxWidth fills what is left after the margin. The last padding insets
 * the content. The background falls back to DefaultColor.background when the style has no color or
 * toColorOrNull returns null.
 */
private fun Modifier.applyGroupStyle(group: RichTextGroup): Modifier {
    val style = group.style

    return this
        .padding(style?.margin.marginToPaddingValues())
        .clip(RoundedCornerShape((style?.cornerRadius ?: 0).dp))
        .background(style?.backgroundColor?.toColorOrNull() ?: DefaultColor.background)
        .withBorder(
            borderColor = style?.outlineColor,
            borderWidth = style?.outlineWidth,
            shape = RoundedCornerShape((style?.cornerRadius ?: 0).dp)
        )
        .fillMaxWidth()
        .padding(style?.padding.toPaddingValues())
}
