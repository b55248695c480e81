/*
 * Renders a 54dp-tall carousel installment tile and the pill-shaped badge that can sit beside its
 * title. DefaultInstallmentItem picks border, background and text colors from the item's checked
 * and enabled flags, falling back to DefaultColor values when the item's style strings are absent
 * or toColorOrNull yields null. It lays out a text column and an optional trailing image, and
 * calls DefaultWowCardBadge when the item has a badge. Both functions build a text style from a dp
 * size converted with toSp, with line height equal to font size and font padding removed.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.model.Badge
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentItem
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * Setting weighted makes the text column take the width left after the icon and allows the title
 * split below. iconRes is shown only when the item has no trailingIcon. When onClick is null the
 * tile is not clickable; otherwise a tap passes the same item back.
 */
@Composable
internal fun DefaultInstallmentItem(
    item: CarouselInstallmentItem,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    weighted: Boolean = false,
    onClick: ((CarouselInstallmentItem) -> Unit)? = null
) {
    // Checked is tested first, so a checked item that is also disabled still gets outlineDark. The
    // style's outline color is used only when the item is neither checked nor disabled.
    val borderColor = when {
        item.isChecked == true -> DefaultColor.outlineDark
        item.isEnabled == false -> DefaultColor.disabledButtonContainer
        else -> item.style?.outlineColor?.toColorOrNull() ?: DefaultColor.tertiary
    }
    val shape = RoundedCornerShape(4.dp)
    // When no style padding is given, 10dp applies on all four sides.
    val contentPadding = item.style?.padding?.toPaddingValues() ?: PaddingValues(10.dp)
    // Clicking and the styled background both need isEnabled to be exactly true. A null isEnabled
    // is treated as disabled here, but it is not treated as disabled for the border above.
    Box(
        modifier = modifier
            .height(54.dp)
            .clickable(enabled = item.isEnabled == true && onClick != null) { onClick?.invoke(item) }
            .background(
                if (item.isEnabled == true) item.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.surface
                else DefaultColor.disabledButtonContainer,
                shape = shape
            )
            .border(width = 1.dp, color = borderColor, shape = shape),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unbounded wrapContentHeight lets two lines of text measure at full height inside the
            // fixed 54dp box instead of being squeezed. Without weight the column only wraps its
            // content.
            Column(
                modifier = if (weighted) Modifier
                    .weight(1f)
                    .wrapContentHeight(unbounded = true) else Modifier
                    .wrapContentHeight(unbounded = true),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val textSize = 14.dp.toSp()
                val textStyle = TextStyle(
                    fontSize = textSize,
                    lineHeight = textSize,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
                // With installment navigation, the first word becomes the title and the rest the subtitle
                val (title, subtitle) = if (
                    PayboxClient.config.abTest.isInstallmentNavigationEnabled &&
                    weighted && item.subText == null && item.text.text.contains(" ")
                ) {
                    // The condition guarantees at least one space, so the split has two or more
                    // parts. For example, "Pay in 3 parts" gives the title "Pay" and the subtitle
                    // "in 3 parts". A leading space gives an empty title.
                    val textList = item.text.text.split(" ")
                    Pair(
                        item.text.copy(text = "${textList.first()}"),
                        item.text.copy(text = "${textList.drop(1).joinToString(" ")}")
                    )

                } else {
                    // Here the subtitle is the item's own subText. When it is null, the second
                    // line is not drawn.
                    Pair(item.text, item.subText)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = title.text,
                        color = if (item.isEnabled == true)
                            title.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText
                        else DefaultColor.disabledText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle
                    )

                    // The badge sits in the same row as the title, after a 4dp gap.
                    item.badge?.let {
                        Spacer(modifier = Modifier.width(4.dp))
                        DefaultWowCardBadge(it)
                    }
                }

                subtitle?.let {
                    Text(
                        text = it.text,
                        color = when {
                            // A trailing icon forces outlineLight and normal weight even when the
                            // item is disabled. In the split case item.subText is null, so the
                            // enabled color falls back to plainButtonText.
                            item.trailingIcon != null -> DefaultColor.outlineLight
                            item.isEnabled == true -> item.subText?.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText
                            else -> DefaultColor.disabledText
                        },
                        fontWeight = if (item.trailingIcon == null) FontWeight.Bold else FontWeight.Normal,
                        style = textStyle
                    )
                }
            }

            val context = LocalContext.current
            // The remote trailing icon takes precedence. The ?: branch runs only when trailingIcon
            // is null, because AsyncImage inside let yields a non-null Unit.
            item.trailingIcon?.let {
                AsyncImage(
                    model = context.resolveIconUrl(it),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
            } ?: iconRes?.let {
                // ContentScale.None with wrapContentSize draws the drawable at its own size,
                // without scaling it to fit.
                Image(
                    painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                    contentScale = ContentScale.None
                )
            }
        }
    }
}

@Composable
internal fun DefaultWowCardBadge(
    badge: Badge,
    modifier: Modifier = Modifier
) {
    // Clipping comes before the background, so the fill follows the rounded shape. A 99dp radius
    // on a badge this short turns both ends into full semicircles.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(99.dp))
            .background(badge.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.surface)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge uses the same zero-padding text style as the tile, at 10dp instead of 14dp.
        val textSize = 10.dp.toSp()
        val textStyle = TextStyle(
            fontSize = textSize,
            lineHeight = textSize,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
        Text(
            text = badge.badgeText.text,
            color = badge.badgeText.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = textStyle
        )
    }
}
