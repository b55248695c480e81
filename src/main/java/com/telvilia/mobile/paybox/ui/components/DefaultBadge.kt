/*
 * Renders a pill-shaped badge as one row: an optional leading image, the badge text, then an
 * optional trailing icon. Colors come from the badge's style strings and fall back to theme
 * defaults when missing or when toColorOrNull yields null. The row and each linked icon are
 * clickable only when enabled and a link exists, and each passes its own link to onClick.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.model.Badge
import com.telvilia.mobile.paybox.foundation.domain.model.Icon
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.ui.extension.clickableIf
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toSp

/**
 * onClick gets the badge's link when the row is tapped, or an icon's own link when that icon is
 * tapped; with a null onClick, taps do nothing.
 */
@Composable
fun DefaultBadge(
    badge: Badge,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    previewResId: Int? = null,
    onClick: ((link: Link?) -> Unit)? = null,
) {
    val backgroundColor = badge.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.surface

    // Compose caps corner size at half the shorter side, so 99.dp gives fully rounded ends. Clip
    // runs before background so the color is rounded too, and padding comes after clickable so
    // taps on the padding still count.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(99.dp))
            .background(backgroundColor)
            .clickableIf(badge.link != null && enabled) { onClick?.invoke(badge.link) }
            .padding(
                horizontal = 8.dp,
                vertical = 6.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current

        // leadingIcon takes priority; previewResId is drawn only when leadingIcon is null. The
        // spacer after this block uses the same either-or test.
        badge.leadingIcon?.let {
            val url = context.resolveIconUrl(it)

            AsyncImage(
                url,
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .clickableIf(it.link != null && enabled) { onClick?.invoke(it.link) },
            )
        } ?: previewResId?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp),
            )
        }

        (badge.leadingIcon ?: previewResId)?.let { Spacer(Modifier.width(4.dp)) }

        val text = badge.badgeText.text
        val color = badge.badgeText.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText
        // fontSize also sizes the trailing icon, so that icon matches the text height.
        val fontSize = 12f
        val fontWeight = FontWeight.Bold
        val lineHeight = 14f

        // A weight with fill = false lets long text shrink to leave room for the trailing icon
        // without stretching short text. Text longer than 3 lines ends in an ellipsis.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            fontSize = fontSize.dp.toSp(),
            fontWeight = fontWeight,
            lineHeight = lineHeight.dp.toSp(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )

        // The spacer sits inside let, so the 4.dp gap appears only when a trailing icon exists.
        badge.trailingIcon?.let {
            Spacer(Modifier.width(4.dp))

            val url = context.resolveIconUrl(it)

            AsyncImage(
                url,
                contentDescription = null,
                modifier = Modifier
                    .size(fontSize.dp)
                    .clickableIf(it.link != null && enabled) { onClick?.invoke(it.link) },
            )
        }
    }
}
