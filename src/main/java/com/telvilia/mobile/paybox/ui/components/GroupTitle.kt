/*
 * Draws a full-width title row whose parts each appear only when their condition passes shouldShow
 * for the current selected flag. The leading group holds an optional radio button, a column of
 * rich texts with an info line shown while unselected, and an optional badge. A weighted spacer
 * pushes trailing rich texts, a button and an icon to the end. Row and radio clicks call onClick.
 * The button forwards its link and click logging. The badge, button and icon each report an
 * impression while they are composed.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.getImpressionLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Badge
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.Icon
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.RichText
import com.telvilia.mobile.paybox.foundation.domain.model.TextInfo
import com.telvilia.mobile.paybox.foundation.domain.model.shouldShow
import com.telvilia.mobile.paybox.ui.extension.clickableWithRippleOption
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.theme.defaultTypography
import com.telvilia.mobile.paybox.ui.util.isPreview
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

@Composable
fun DefaultExpandableTitle(
    richText: List<RichText>,
    info: TextInfo? = null,
    modifier: Modifier = Modifier,
    color: Color = DefaultColor.background,
    badge: Badge? = null,
    selected: Boolean,
    enabled: Boolean = true,
    showRadioButton: Boolean = false,
    button: Button? = null,
    icon: Icon? = null,
    trailingRichTexts: List<RichText>? = null,
    onImpression: ((ImpressionLogging) -> Unit)? = null,
    onClickLogging: ((ClickLogging) -> Unit)? = null,
    onLinkClick: ((Link) -> Unit)? = null,
    onClick: () -> Unit,
    onEvent: (Any) -> Unit,
) {
    val context = LocalContext.current
    // Sets the row's minimum height: 74dp when the info line will be drawn, otherwise 53dp, so an
    // unselected row with info is taller. The check at the info Text below repeats this same
    // condition.
    val showInfoUnselected = info != null && !selected

    // Background comes before padding, so the color also fills the 16dp by 13.5dp padded area. The
    // click modifier has its ripple turned off and passes enabled through, so clicks reach onClick
    // only while enabled is true.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = if (showInfoUnselected) 74.dp else 53.dp)
            .background(color)
            .padding(horizontal = 16.dp, vertical = 13.5.dp)
            .clickableWithRippleOption(rippleEnabled = false, enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio button shares onClick with the row, so tapping either one triggers the
            // same handler.
            if (showRadioButton) {
                RadioButton(
                    selected = selected,
                    enabled = enabled,
                    onClick = onClick
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every leading rich text gets the same fixed theme key from themeStrategy. The
                // trailing rich texts further down pass none.
                richText.filter { it.condition.shouldShow(selected) }.forEach {
                    DefaultRichText(
                        richText = it,
                        enabled = enabled,
                        onEvent = onEvent,
                        themeStrategy = { "GROUP_TITLE_TEXT_TRAILING_ICON" },
                    )
                }
                if (info != null && !selected) {
                    // Falls back to the outline color when textColor is null or toColorOrNull
                    // cannot parse it.
                    val textColor = info.textColor?.toColorOrNull() ?: DefaultColor.unselectedCheckboxOutline
                    Text(
                        text = info.text,
                        style = defaultTypography().labelMedium.copy(color = textColor),
                    )
                }
            }
            if (badge != null && badge.condition.shouldShow(selected)) {
                DefaultBadge(
                    badge = badge,
                    enabled = enabled,
                    modifier = Modifier.padding(start = 8.dp),
                    onLinkClick = onLinkClick,
                )
                // The impression is invoked in the composable body rather than in an effect. It
                // can therefore fire again on every recomposition while the badge is shown, not
                // just once.
                onImpression?.invoke(badge.getImpressionLoggingInfo())
            }
        }
        // The weight(1f) spacer takes all leftover width, which pushes everything after it to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        trailingRichTexts?.filter { it.condition.shouldShow(selected) }?.forEach {
            DefaultRichText(
                richText = it,
                enabled = enabled,
                onEvent = onEvent,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        if (button != null && button.condition.shouldShow(selected)) {
            // A button tap invokes onLinkClick with the button's link and then onClickLogging. It
            // does not call the row's onClick. Either callback being null just skips that step.
            DefaultButton(
                modifier = Modifier.padding(start = 8.dp),
                button = button,
                enabled = enabled,
                onClick = {
                    onLinkClick?.invoke(button.link)
                    onClickLogging?.invoke(button.getClickLoggingInfo())
                }
            )
            // The button's impression is reported on each composition in which it is shown, the
            // same way as the badge.
            onImpression?.invoke(button.getImpressionLoggingInfo())
        }
        if (icon != null && icon.condition.shouldShow(selected)) {
            // In preview mode the row draws the built-in Close vector at the same 20dp size
            // instead of loading an image.
            if (isPreview()) {
                Image(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                )
            } else {
                // The image URL is resolved from the icon through the current context. The test
                // tag lets UI tests find the trailing icon.
                AsyncImage(
                    model = context.resolveIconUrl(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .testTag("GROUP_TITLE_TRAILING_ICON")
                )
            }
            // The icon's impression is reported in both branches, whether it is drawn as the
            // preview vector or as the loaded image.
            onImpression?.invoke(icon.getImpressionLoggingInfo())
        }
    }
}
