/*
 * Draws a rounded, coloured message box with an optional leading icon, text parsed from HTML, and
 * a trailing row that can hold a button and an icon. MediumMessageBox and SmallMessageBox only
 * pick the text size, line height and padding, then hand off to MultilineIconWithText. That
 * function tags each child with a layout id. Its measure policy finds the children by those ids
 * and measures the icon and trailing row first, so the text gets whatever width is left. Each tap
 * sends a Link to onClick: the tapped element's own link first, otherwise spm.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.Icon
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.util.intOrZero
import com.telvilia.mobile.paybox.ui.util.parseHtml
import com.telvilia.mobile.paybox.ui.util.toSp

@Composable
fun MediumMessageBox(
    text: String,
    textColor: Color,
    bgColor: Color,
    modifier: Modifier = Modifier,
    spm: Link? = null,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    button: Button? = null,
    onClick: ((Link?) -> Unit)? = null,
) {
    // Uses 14dp text on a 19dp line with 14dp by 12dp padding. resId is not passed on, so this
    // variant can show a leading icon only from a resolved URL.
    MultilineIconWithText(
        text = text,
        textStyle = TextStyle(
            color = textColor,
            fontSize = toSp(14.dp),
            lineHeight = toSp(19.dp),
        ),
        bgColor = bgColor,
        padding = DpSize(14.dp, 12.dp),
        modifier = modifier,
        spm = spm,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        button = button,
        onClick = onClick,
    )
}

@Composable
private fun MultilineIconWithText(
    text: String,
    textStyle: TextStyle,
    bgColor: Color,
    padding: DpSize,
    modifier: Modifier = Modifier,
    spm: Link? = null,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    button: Button? = null,
    resId: Int? = null,
    onClick: ((Link?) -> Unit)? = null,
) {
    val context = LocalContext.current
    // Holds the last layout the Text reported, so the measure policy can find the middle of the
    // first line. While it is null, that middle counts as 0.
    var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
    val iconSizeDp = DpSize(16.dp, 16.dp)
    // clip comes before background so the fill gets the rounded corners. clickable comes before
    // padding so the whole padded box takes taps. Taps are enabled only when spm is set.
    val finalModifier = modifier
        .clip(RoundedCornerShape(4.dp))
        .background(bgColor)
        .clickable(enabled = spm != null) { onClick?.invoke(spm) }
        .padding(horizontal = padding.width, vertical = padding.height)
    // A null or blank result hides the network icon and lets a resId image take the leading slot
    // instead.
    val iconUrl = leadingIcon?.let { resolveIconUrl(context, it) }
    val iconModifier = Modifier.size(iconSizeDp.width, iconSizeDp.height)

    Layout(
        modifier = finalModifier,
        content = {
            if (!iconUrl.isNullOrBlank()) {
                // The icon is clickable when either it or the box has a link. A tap sends the
                // icon's link, falling back to spm.
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    modifier = iconModifier
                        .clickable(
                            enabled = leadingIcon?.link != null || spm != null,
                        ) { onClick?.invoke(leadingIcon?.link ?: spm) }
                        .layoutId("leadingIconId"),
                )
            } else if (resId != null) {
                // Shares the leading id so the measure policy treats it the same way as the
                // network icon. It has no click handler, so a tap on it falls through to the box.
                Image(
                    painter = painterResource(resId),
                    contentDescription = null,
                    modifier = iconModifier.layoutId("leadingIconId"),
                )
            }
            Text(
                modifier = Modifier.layoutId("textId"),
                text = parseHtml(text),
                onTextLayout = { textLayoutResult = it },
                style = textStyle,
            )
            TrailingRow(
                modifier = Modifier.layoutId("trailingRowId"),
                button = button,
                trailingIcon = trailingIcon,
                iconModifier = iconModifier,
                spm = spm,
                onClick = onClick
            )
        },
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Children are found by id, not by position, because the leading slot and trailing
                // row may not be there. A missing child stays null and adds no width or height.
                val leadingMeasurable = measurables.find { it.layoutId == "leadingIconId" }
                val textMeasurable = measurables.find { it.layoutId == "textId" }
                val trailingRowMeasurable = measurables.find { it.layoutId == "trailingRowId" }

                val leadingPlaceable = leadingMeasurable?.measure(
                    Constraints.fixed(
                        iconSizeDp.width.roundToPx(),
                        iconSizeDp.height.roundToPx(),
                    ),
                )
                // The trailing row is measured before the text so its width can come out of the
                // text's width budget.
                val trailingPlaceable = trailingRowMeasurable?.measure(
                    Constraints(minWidth = 0, maxWidth = constraints.maxWidth, minHeight = 0, maxHeight = constraints.maxHeight),
                )

                val spacingBetweenDp = 6.dp
                val rightPaddingDp = 12.dp
                val spacingBetween = spacingBetweenDp.roundToPx()
                val rightPadding = rightPaddingDp.roundToPx()

                // Example at density 1: a 16px icon plus the 6px gap gives 22, and an 80px
                // trailing row plus 12px gives 92. With a maxWidth of 300, the text may use 300 −
                // 22 − 92 = 186px. If the sum is larger, the coercion clamps the width to 0.
                val iconAreaWidth = leadingPlaceable?.width?.plus(spacingBetween) ?: 0
                val trailingWidth = trailingPlaceable?.width?.plus(rightPadding) ?: 0
                val textMaxWidth = (constraints.maxWidth - iconAreaWidth - trailingWidth).coerceAtLeast(0)

                val textPlaceable = textMeasurable?.measure(
                    constraints.copy(minWidth = 0, maxWidth = textMaxWidth),
                )

                // Centers the leading icon on the first line of the text.
                val firstBaseline = textLayoutResult?.let { (it.getLineTop(0) + it.getLineBottom(0)) / 2f } ?: 0f
                // Example: first line top 0 and bottom 19 gives a middle of 9.5, which truncates
                // to 9. A 16px icon then starts at 9 − 8 = 1, so it is centred on that line.
                val leadingTopPadding = firstBaseline.toInt() - leadingPlaceable?.height.intOrZero() / 2
                // Centres the trailing row against the whole text block, not the first line. A row
                // taller than the text gets a negative offset.
                val trailingTopPadding = (textPlaceable?.height.intOrZero() - trailingPlaceable?.height.intOrZero()) / 2

                // The box always takes the full maxWidth it is given, whatever its content
                // measures.
                val totalWidth = constraints.maxWidth
                // Height is the larger of the icon's bottom edge (offset plus height) and the
                // taller of the text and the trailing row.
                val totalHeight = maxOf(
                    leadingPlaceable?.height.intOrZero() + leadingTopPadding,
                    maxOf(
                        textPlaceable?.height.intOrZero(),
                        trailingPlaceable?.height.intOrZero(),
                    ),
                )

                // The text starts after the icon and its 6px gap. The trailing row sits flush
                // right. The 12px rightPadding is never placed; it only shows up as the space that
                // was kept out of the text's width.
                return layout(totalWidth, totalHeight) {
                    var x = 0
                    leadingPlaceable?.let {
                        it.placeRelative(x, leadingTopPadding)
                        x += it.width + spacingBetween
                    }
                    textPlaceable?.placeRelative(x, 0)
                    trailingPlaceable?.placeRelative(
                        x = totalWidth - trailingPlaceable.width,
                        y = trailingTopPadding,
                    )
                }
            }
        },
    )
}

/**
 * Uses 13dp text on an 18dp line with 10dp vertical padding. Unlike the medium variant, it passes
 * resId on, so a local drawable can fill the leading slot.
 */
@Composable
fun SmallMessageBox(
    text: String,
    textColor: Color,
    bgColor: Color,
    modifier: Modifier = Modifier,
    spm: Link? = null,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    button: Button? = null,
    resId: Int? = null,
    onClick: ((Link?) -> Unit)? = null,
) {
    MultilineIconWithText(
        text = text,
        textStyle = TextStyle(
            color = textColor,
            fontSize = toSp(13.dp),
            lineHeight = toSp(18.dp),
        ),
        bgColor = bgColor,
        padding = DpSize(14.dp, 10.dp),
        modifier = modifier,
        spm = spm,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        button = button,
        resId = resId,
        onClick = onClick,
    )
}

@Composable
private fun TrailingRow(
    modifier: Modifier = Modifier,
    button: Button?,
    trailingIcon: Icon?,
    iconModifier: Modifier,
    spm: Link?,
    onClick: ((Link?) -> Unit)?,
) {
    val context = LocalContext.current
    val iconUrl = trailingIcon?.let { resolveIconUrl(context, it) }
    // When there is neither a button nor a resolvable icon, nothing is emitted. The measure policy
    // then finds no trailing row and gives that space to the text.
    val show = (button != null) || (!iconUrl.isNullOrBlank())

    if (!show) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (button != null) {
            // A button tap sends the button's own link, or spm if the button has none.
            DefaultButton(button = button) {
                onClick?.invoke(button.link ?: spm)
            }
        }
        if (!iconUrl.isNullOrBlank()) {
            // Placed after the button in the Row, centred vertically. A tap follows the same rule
            // as the leading icon: its own link first, then spm.
            AsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = iconModifier.clickable(
                    enabled = trailingIcon?.link != null || spm != null,
                ) { onClick?.invoke(trailingIcon?.link ?: spm) },
            )
        }
    }
}
