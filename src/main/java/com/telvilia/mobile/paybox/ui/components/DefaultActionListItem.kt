/*
 * Draws a rounded, bordered row with an optional leading image, a text column and an optional
 * small trailing action image. The leading image comes from `iconUrl` if given, otherwise from
 * `iconRes`. The column shows a bold title, then either a stack of tags or a subtitle. Tags win
 * whenever at least one tag has text. Each color comes from its supplied value, with a theme color
 * used when the value is null or `toColorOrNull` yields null.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.model.Tag
import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.theme.defaultTypography
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

@Composable
fun DefaultActionListItem(
    title: TextInfo,
    iconUrl: String? = null,
    subtitle: TextInfo? = null,
    actionIconUrl: String? = null,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    borderColor: Color = Color(0xFFDFE3E8),
    iconRes: Int? = null,
    tags: List<Tag>? = null,
    padding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    // Read once here so the title and subtitle styles share the same typography instance.
    val defaultTypography = defaultTypography()
    // Clip comes before border so the content is cut to the rounded shape. Padding comes after
    // border, so the caller's padding sits inside the border line.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shared by both image branches so a URL image and a resource image get the same 60x72
        // size and the same test tag.
        val iconModifier = Modifier
            .size(width = 60.dp, height = 72.dp)
            .testTag("ACTION_LIST_ITEM_ICON")
        // When both `iconUrl` and `iconRes` are null, no image is drawn, but the 10dp spacer below
        // still appears.
        if (iconUrl != null) {
            AsyncImage(
                model = iconUrl,
                modifier = iconModifier,
                contentDescription = null
            )
        } else if (iconRes != null) {
            Image(
                painterResource(iconRes),
                modifier = iconModifier,
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // `weight(1f)` gives the text column all width left after the fixed-size parts, which
        // pushes the action icon to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 9.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title color falls back to `onSurface` when `textColor` is null or does not
            // convert.
            Text(
                title.text,
                style = defaultTypography.labelLarge.copy(
                    color = title.textColor?.toColorOrNull() ?: DefaultColor.onSurface,
                    fontWeight = FontWeight.Bold
                ),
            )
            Spacer(Modifier.height(6.dp))

            // Tags without text are dropped, and an empty result becomes null. For example, tags
            // [A with text, B with null text] leave [A]. A null list, or one where every text is
            // null, makes this null and selects the subtitle branch.
            val visibleTags = tags?.filter { it.text != null }?.takeIf { it.isNotEmpty() }
            if (visibleTags != null) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Read once outside the loop and handed to `resolveIconUrl` for each tag icon.
                    val context = LocalContext.current
                    visibleTags.forEachIndexed { idx, tag ->
                        val textInfo = requireNotNull(tag.text)
                        // `requireNotNull` above cannot fail here, because `visibleTags` holds
                        // only tags with non-null text.
                        DefaultTag(
                            tagText = textInfo.text,
                            textColor = textInfo.textColor?.toColorOrNull() ?: DefaultColor.subText,
                            tagIcon = tag.icon?.let {
                                resolveIconUrl(context, it)
                            },
                            containerColor = tag.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.disabledButtonContainer,
                        )
                        // Gaps go only between tags, so three tags get two 4dp spacers.
                        if (idx != visibleTags.size - 1) {
                            Spacer(Modifier.height(4.dp))
                        }
                    }
                }
            } else {
                subtitle?.let {
                    // A null or blank subtitle text renders nothing, leaving only the title in the
                    // column.
                    val subtitleText = subtitle.text?.takeIf { it.isNotBlank() }
                    subtitleText?.let {
                        Text(
                            subtitleText,
                            style = defaultTypography.labelMedium.copy(
                                color = subtitle.textColor?.toColorOrNull() ?: DefaultColor.onSurface
                            )
                        )
                    }
                }
            }
        }
        // The trailing icon is a fixed 20dp with an 8dp gap before it, and it is omitted when no
        // URL is given.
        if (actionIconUrl != null) {
            AsyncImage(
                actionIconUrl,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(20.dp)
                    .testTag("ACTION_LIST_ITEM_ACTION_ICON"),
                contentDescription = null
            )
        }
        // This 16dp end gap is always added, even when there is no action icon.
        Spacer(modifier = Modifier.width(16.dp))
    }
}
