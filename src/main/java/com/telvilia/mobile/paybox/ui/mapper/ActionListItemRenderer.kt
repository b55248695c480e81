/*
 * Maps an ActionListItem onto DefaultActionListItem, resolving its leading and trailing icons
 * through the current context. It derives the sub-text color, outer margin and inner padding from
 * the optional style. A click goes through a ripple-aware clickable modifier. When the item
 * carries a link, the click produces a link event followed by a click-log event.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.ActionListItem
import com.telvilia.mobile.paybox.ui.components.DefaultActionListItem
import com.telvilia.mobile.paybox.ui.extension.clickableWithRippleOption
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues
import com.telvilia.mobile.paybox.ui.util.toColorOrNull
import com.telvilia.mobile.paybox.ui.util.toPaddingValues

@Composable
fun renderActionListItem(
    item: ActionListItem,
    onEvent: (MainEvent) -> Unit,
) {
    // Required so that resolveIconUrl can turn each icon value into a URL; a missing icon passes
    // null to the component.
    val context = LocalContext.current
    DefaultActionListItem(
        mainText = item.text,
        iconUrl = item.leadingIcon?.let(context::resolveIconUrl),
        subText = item.subText,
        subIconUrl = item.trailingIcon?.let(context::resolveIconUrl),
        modifier = Modifier
            .clickableWithRippleOption {
                handleActionListItemClick(item, onEvent, item)
            }
            .padding(item.style?.margin.marginToPaddingValues()),
        subTextColor = item.style?.outlineColor?.toColorOrNull() ?: DefaultColor.background,
        tags = item.tags,
        contentsPadding = item.style?.padding.toPaddingValues()
    )
}

private fun handleActionListItemClick(
    item: ActionListItem,
    onEvent: (MainEvent) -> Unit,
    item1: ActionListItem
) {
    // An item without a link produces no events at all: no navigation and no click log.
    if (item.link == null) return
    onEvent(MainEvent.HandleLink(item.link))
    onEvent(MainEvent.SendClickLog(item1.getClickLoggingInfo()))
}
