/*
 * Maps an ActionBox model onto the DefaultActionBox component. Colors come from the model's style
 * strings when they parse, and fall back to theme or fixed colors when they don't. A click sends
 * two MainEvents through the caller's onEvent callback.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.ActionBox
import com.telvilia.mobile.paybox.ui.components.DefaultActionBox
import com.telvilia.mobile.paybox.ui.components.DefaultActionBoxInfo
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

@Composable
fun renderActionBox(
    actionBox: ActionBox,
    onEvent: (MainEvent) -> Unit,
) {
    // The context is needed so that resolveIconUrl can turn the optional icon into a URL; a null
    // icon stays null.
    val context = LocalContext.current

    // Each color falls back on its own. For example, an unparseable outline color uses
    // DefaultColor.primary even when the background color parses.
    DefaultActionBox(
        DefaultActionBoxInfo(
            title = actionBox.boxText.text,
            dashColor = actionBox.style?.outlineColor?.toColorOrNull() ?: DefaultColor.primary,
            backgroundColor = actionBox.style?.backgroundColor?.toColorOrNull() ?: Color(0xFFF9FAFB),
            textColor = actionBox.boxText.textColor?.toColorOrNull() ?: DefaultColor.primary,
            iconUrl = actionBox.icon?.let(context::resolveIconUrl)
        ),
        modifier = Modifier.padding(actionBox.style?.margin.marginToPaddingValues()),
        onClick = {
            handleActionBoxClick(onEvent, actionBox)
        }
    )
}

/**
 * Sends the link event first and the click log second; box.link is forwarded without a null check.
 */
private fun handleActionBoxClick(
    onEvent: (MainEvent) -> Unit,
    box: ActionBox
) {
    onEvent(MainEvent.HandleLink(box.link))
    onEvent(MainEvent.SendClickLog(box.getClickLoggingInfo()))
}
