/*
 * Shows a carousel's installment items either as two equal columns or as a horizontally scrolling
 * lazy row, and reports impressions, clicks and selections through optional callbacks. Additional
 * items are converted with toCarouselInstallmentItem, and items of any other type are skipped in
 * both layouts. In the scrolling layout, the first checked item is scrolled to the center using
 * the viewport width and the start padding, both measured in pixels. A template selection sends
 * its click logs first, then passes the chosen item on with withChecked(isChecked = true) applied.
 */
package com.telvilia.mobile.paybox.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.getImpressionLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.toCarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.extensions.withChecked
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentAdditionalItem
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Checkable
import com.telvilia.mobile.paybox.foundation.domain.model.InstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Loggable
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.ui.util.awaitLayoutReady
import com.telvilia.mobile.paybox.ui.util.scrollToItemCentered

@Composable
fun DefaultInstallmentList(
    carousel: Carousel,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    onImpressionLog: ((List<LoggingInfo>) -> Unit)? = null,
    onClickLog: ((List<LoggingInfo>) -> Unit)? = null,
    onCarouselSelected: ((InstallmentItem) -> Unit)? = null,
) {
    BoxWithConstraints(modifier = modifier) {
        val horizontalContentPadding = 40.dp
        // Items that are not Checkable count as unchecked, and the result is -1 when nothing is
        // checked; for items [a, b(checked), c] it is 1.
        val selectedIndex = carousel.items.indexOfFirst { (it as? Checkable)?.isChecked == true }

        val density = LocalDensity.current
        // maxWidth comes from BoxWithConstraints and is converted to pixels for the scroll helper,
        // so a 360dp-wide box at density 3 gives 1080px.
        val viewportWidthPx = with(density) { maxWidth.toPx() }
        val contentPaddingPx = with(density) { horizontalContentPadding.toPx() }

        // The effect is keyed on selectedIndex, so the centering scroll reruns only when a
        // different item becomes checked, and -1 skips it; awaitLayoutReady is awaited before
        // scrolling.
        LaunchedEffect(selectedIndex) {
            if (selectedIndex >= 0) {
                state.awaitLayoutReady()
                state.scrollToItemCentered(
                    targetIndex = selectedIndex,
                    viewportWidthPx = viewportWidthPx,
                    contentPaddingPx = contentPaddingPx,
                )
            }
        }

        // Both layouts route selections through this helper, so click logging always happens
        // before onCarouselSelected is called.
        fun handleTemplateSelected(item: InstallmentItem, template: UiTemplate) {
            val logs = template.getClickLoggingInfo()
            onClickLog?.invoke(logs)
            onCarouselSelected?.invoke(item.withChecked(isChecked = true))
        }
        fun populateItems(scope: LazyListScope) {
            val items = carousel.items
            // Keys are templateId, so each item keeps its own composition and impression effect
            // across updates; Compose lazy lists require these keys to be unique.
            scope.itemsIndexed(
                items = items,
                key = { _, item -> item.templateId },
            ) { _, item ->
                LaunchedEffect(item.templateId) {
                    (item as? Loggable)?.getImpressionLoggingInfo()?.let {
                        // This runs when an item enters composition for a templateId, so scrolling
                        // an item out of view and back can log its impression again; non-Loggable
                        // items, or a null result, log nothing.
                        onImpressionLog?.invoke(it)
                    }
                }

                // Returning from the item lambda leaves an unsupported item with no content
                // instead of failing the list.
                val installmentCarouselItem = when (item) {
                    is CarouselInstallmentItem -> item
                    is CarouselInstallmentAdditionalItem -> item.toCarouselInstallmentItem()
                    else -> null
                } ?: return@itemsIndexed

                DefaultInstallmentItem(
                    item = installmentCarouselItem,
                    onTemplateSelected = { template ->
                        handleTemplateSelected(item, template)
                    },
                )
            }
        }
        // Two items with a link are laid out side by side instead of in a scrolling row.
        if (carousel.items.size == 2 && carousel.items.first().link != null) {
            // Keyed on the list of templateIds, so both items' impressions are sent once and are
            // sent again only if the ids change.
            LaunchedEffect(carousel.items.map { it.templateId }) {
                carousel.items.forEach { item ->
                    if (item is Loggable) {
                        val loggingInfo = item.getImpressionLoggingInfo()
                        if (loggingInfo != null) {
                            onImpressionLog?.invoke(loggingInfo)
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.padding(start = horizontalContentPadding),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                carousel.items.forEach { item ->
                    val installmentCarouselItem = when (item) {
                        is CarouselInstallmentItem -> item
                        is CarouselInstallmentAdditionalItem -> item.toCarouselInstallmentItem()
                        else -> null
                    } ?: return@forEach
                    // weight(1f) splits the row width equally between the two items, and
                    // isLimitable is set to true only in this layout.
                    DefaultInstallmentItem(
                        item = installmentCarouselItem,
                        modifier = Modifier.weight(1f),
                        isLimitable = true,
                        onTemplateSelected = { template ->
                            handleTemplateSelected(installmentCarouselItem, template)
                        },
                    )
                }
            }
        } else {
            // The 40dp start padding here is the same value passed as contentPaddingPx to the
            // centering scroll, so the computed center matches the real layout.
            LazyRow(
                state = state,
                contentPadding = PaddingValues(
                    start = horizontalContentPadding,
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                populateItems(this)
            }
        }

    }
}
