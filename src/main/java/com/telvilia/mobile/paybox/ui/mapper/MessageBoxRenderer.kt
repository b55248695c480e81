/*
 * Turns a MessageBox model into one of two composables, chosen by its box type. It first resolves
 * the text and background colours, falling back to theme defaults, and converts the style margin
 * into outer padding. Both variants get the same inputs and share one link handler that reports to
 * the optional onEvent callback. When onEvent is null, link clicks do nothing.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.MessageBox
import com.telvilia.mobile.paybox.foundation.domain.model.MessageBoxType
import com.telvilia.mobile.paybox.ui.components.MediumMessageBox
import com.telvilia.mobile.paybox.ui.components.renderSmallMessageBox
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

@Composable
fun renderMessageBox(
    messageBox: MessageBox,
    onEvent: ((MainEvent) -> Unit)? = null
) {
    // Forwards the clicked link and then the click log for this message box
    val handleLinkClick: (Link) -> Unit = { link ->
        onEvent?.invoke(MainEvent.HandleLink(link))
        onEvent?.invoke(MainEvent.SendClickLog(messageBox.getClickLoggingInfo()))
    }

    val text = messageBox.messageText.text
    // When textColor is absent or toColorOrNull yields null, the theme's plain-button text colour
    // is used instead.
    val color = messageBox.messageText.textColor?.toColorOrNull() ?: DefaultColor.plainButtonText
    // The background follows the same rule: no style, no backgroundColor or a null conversion all
    // give DefaultColor.surface.
    val backgroundColor = messageBox.style?.backgroundColor?.toColorOrNull() ?: DefaultColor.surface
    // Padding is applied before fillMaxWidth, so the margin sits outside the box and the box
    // stretches across whatever width remains. A null style passes a null margin to
    // marginToPaddingValues.
    val modifier = Modifier
        .padding(marginToPaddingValues(messageBox.style?.margin))
        .fillMaxWidth()

    val link = messageBox.link
    val leadingIcon = messageBox.leadingIcon
    val trailingIcon = messageBox.trailingIcon
    val trailingButton = messageBox.trailingButton

    // Any box type other than SMALL or MEDIUM renders nothing, so a new type needs its own branch
    // here.
    when (messageBox.boxType) {
        // SMALL and MEDIUM receive identical arguments; only the composable that draws them
        // differs.
        MessageBoxType.SMALL -> renderSmallMessageBox(
            text = text,
            color = color,
            backgroundColor = backgroundColor,
            modifier = modifier,
            link = link,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            trailingButton = trailingButton,
            onLinkClick = { link ->
                handleLinkClick(link)
            }
        )

        MessageBoxType.MEDIUM -> MediumMessageBox(
            text = text,
            color = color,
            backgroundColor = backgroundColor,
            modifier = modifier,
            link = link,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            trailingButton = trailingButton,
            onLinkClick = { link ->
                handleLinkClick(link)
            }
        )

        else -> {}
    }
}
