/*
 * Renders one selectable check-list item with an icon by mapping the fields of a CheckListItem
 * into renderDefaultCheckImageItem, and turns every user action into a MainEvent sent through
 * onEvent. Item edits, such as a new dropdown choice or installment, are sent as changed copies
 * together with the owning section. The app config's card-registration usability flag gates two
 * extras: a one-time toggle event for a selected item, and filtering of rich text tags by section.
 */
package com.telvilia.mobile.paybox.ui.mapper

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.extensions.replaceCarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.extensions.replaceDropdownInCheckListItem
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.shouldShow
import com.telvilia.mobile.paybox.ui.common.rememberToggleTagStateHolder
import com.telvilia.mobile.paybox.ui.components.renderDefaultCheckImageItem
import com.telvilia.mobile.paybox.ui.extension.resolveIconUrl
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues

@Composable
internal fun CheckImageItemRenderer(
    checkListItem: CheckListItem,
    selected: Boolean,
    section: Section,
    sectionId: String?,
    onEvent: (MainEvent) -> Unit,
) {
    val context = LocalContext.current
    val abTest = PayboxClient.config.abTest
    val signal = abTest.isCardRegistrationUsabilityEnabled()
    // The flag is read again on each recomposition. The effect below is keyed on Unit, so it runs
    // only when it first enters composition, and a later change to selected does not run it again.
    if (signal) {
        // Once on first composition: a selected item applies the toggle carried by its select link
        LaunchedEffect(Unit) {
            if (selected) {
                // Nothing is sent when the item has no select link or when parsing the link yields
                // null.
                checkListItem.selectLink?.let { link ->
                    parseTogglePaymethods(link)?.let { data ->
                        onEvent(MainEvent.TogglePaymethods(visibleIds = data.visibleIds, invisibleIds = data.invisibleIds))
                    }
                }
            }
        }
    }
    // A null sectionId matches every section. For example, sectionId "A" against section "B" gives
    // false, which is then handed to each rich text tag's condition check.
    val isSectionMatched = sectionId == null || sectionId == section.sectionId
    val itemTags = checkListItem.tags.orEmpty()
    val dropdownTags = checkListItem.dropdowns.orEmpty()
    val toggledCarousel = checkListItem.carousel
    // Holds the toggled tag state built from the item's tags, dropdowns and carousel. Only its
    // tags are passed to the renderer.
    val toggleStateHolder = rememberToggleTagStateHolder(
        tags = itemTags,
        dropdownTags = dropdownTags,
        toggledCarousel = toggledCarousel,
    )
    // With the flag off, null is passed here rather than a filtered list.
    val filteredTopRichTextTags =
        if (signal) checkListItem.richTextTags?.filter {
            it.condition.shouldShow(isSectionMatched)
        } else null

    // A null isEnabled or showRadioButton counts as true. The warnings list always has two
    // entries, and either may be null. The carousel fetch event carries a transform that marks the
    // item's refresh as done and swaps in the refreshed dropdown, carousel and more button. On
    // selection, SelectTemplate is sent before the click log.
    renderDefaultCheckImageItem(
        title = checkListItem.text,
        iconUrl = checkListItem.icon?.let { icon ->
            context.resolveIconUrl(icon)
        },
        modifier = Modifier.padding(checkListItem.style?.margin.marginToPaddingValues()),
        selected = selected,
        enabled = checkListItem.isEnabled != false,
        showRadioButton = checkListItem.showRadioButton != false,
        subText = checkListItem.subText,
        dropdowns = checkListItem.dropdowns,
        tags = toggleStateHolder.tags,
        filteredRichTextTags = filteredTopRichTextTags,
        trailingTag = checkListItem.trailingTag,
        warnings = listOf(checkListItem.warning, checkListItem.dropdowns?.firstOrNull()?.selected?.warningText),
        messageBox = checkListItem.messageBox,
        carousel = checkListItem.carousel,
        isRefreshNeeded = checkListItem.isRefreshNeeded,
        onFetchCarousel = {
            onEvent(
                MainEvent.GetCardInstallmentsWithCarousel(section = section, checkListItem = checkListItem) { model, refreshedCarousel, moreBottomSheet ->
                    checkListItem.markRefreshDone().copy(
                        dropdowns = model?.let { listOf(it) },
                        carousel = refreshedCarousel,
                        carouselMoreButton = moreBottomSheet,
                    )
                },
            )
        },
        onCarouselItemLoggings = { logs -> onEvent(MainEvent.SendClickLog(logs)) },
        onSelectItemLogging = { logs -> onEvent(MainEvent.SendClickLog(logs)) },
        onDropdownSelected = { dropdown ->
            val changed = checkListItem.replaceDropdownInCheckListItem(dropdown)
            onEvent(
                MainEvent.UpdatePaymethod(
                    section = section,
                    checkListItem = changed,
                ),
            )
        },
        onInstallmentSelected = { installmentItem ->
            installmentItem.link?.let {
                // An installment that carries a link is handled only as a link, and the item
                // itself is left unchanged.
                onEvent(MainEvent.HandleLink(it))
            } ?: run {
                // With no link, the chosen installment is written into a copy of the item, and the
                // section is asked to update to that copy.
                val changed = checkListItem.replaceCarouselInstallmentItem(installmentItem)
                onEvent(
                    MainEvent.UpdatePaymethod(
                        section = section,
                        checkListItem = changed,
                    ),
                )
            }
        },
        onEvent = onEvent,
        onItemSelected = {
            onEvent(MainEvent.SelectTemplate(section, checkListItem))
            onEvent(MainEvent.SendClickLog(checkListItem.getClickLoggingInfo()))
        },
    )
}
