/*
 * Renders the installment-plan bottom sheet from either raw CarouselMoreBottomSheet data or a
 * prepared InstallmentSheetContent state, and both overloads share the same layout. That layout is
 * a column sized to a fraction of the available height, an optional header, and a weighted box
 * holding a lazy list of section headers and checkable installment items, followed by a 40dp
 * trailing spacer. An effect keyed on the index of the first checked item scrolls it into view.
 * Each checkable item logs its impression when it enters composition and logs a click after it is
 * selected. The data overload reports through plain callbacks and leaves dismissing to the caller,
 * while the state overload sends MainEvent values and dismisses the sheet itself after a
 * selection.
 */
package com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.feature.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.domain.extensions.clickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.loggingInfoList
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetSectionHeader
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Loggable
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.components.DefaultBottomSheetInstallmentHeader
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.components.DefaultBottomSheetInstallmentSectionHeader
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.util.findBottomsheetHeader
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.util.flattenSectionContents
import com.telvilia.mobile.paybox.ui.com.coupang.mobile.paybox.ui.util.getHeightRatio
import com.telvilia.mobile.paybox.ui.components.DefaultBottomSheetCheckInstallmentItem
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.feature.main.state.InstallmentSheetContent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.awaitLayout
import com.telvilia.mobile.paybox.ui.util.edgeToEdgeHeight
import com.telvilia.mobile.paybox.ui.util.scrollToCheckedItem

/**
 * 할부 선택 bottom sheet 본문.
 *
 * - 체크값 자동 스크롤: 체크된 항목이 있으면 `awaitLayout()` 으로 레이아웃을 기다린 뒤
 *   `scrollToCheckedItem()` 으로 그 위치까지 스크롤한다.
 * - 각 항목의 key 는 `templateId` 이다.
 */
@Composable
fun InstallmentListSheetContent(
    data: CarouselMoreBottomSheet,
    listState: LazyListState,
    onDismissRequest: () -> Unit,
    onSelectInstallment: (CheckInstallmentItem) -> Unit,
    onTrackEvent: (List<LoggingInfo>) -> Unit,
) {
    // The height fraction comes from getHeightRatio(data), and unlike the state overload no
    // edge-to-edge correction is applied here.
    Column(
        modifier = Modifier
            .fillMaxHeight(getHeightRatio(data))
            .background(DefaultColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When no header is found, the list box starts at the top of the column and takes its full
        // height.
        findBottomsheetHeader(data)?.let { header ->
            DefaultBottomSheetInstallmentHeader(
                header = header,
                onDismissRequest = { onDismissRequest() },
            )
        }

        // weight(1f) gives the box only the height left after the header, so maxHeight below is
        // the list viewport rather than the whole sheet.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            val density: Density = LocalDensity.current
            val viewportHeightPx: Float = with(density) { maxHeight.toPx() }
            // This uses the same 40.dp as the trailing spacer. At density 2.5, for example, it
            // becomes 100px, which is handed to scrollToCheckedItem together with the viewport
            // height.
            val leadingPaddingPx: Float = with(density) { 40.dp.toPx() }

            // The index refers to the flattened list, which the LazyColumn also renders in the
            // same order, so it matches the item position. Only the first checked item counts, and
            // the value is -1 when none is checked.
            val checkedIndex: Int =
                flattenSectionContents(data).indexOfFirst { it is CheckInstallmentItem && it.isChecked == true }

            // Keyed on checkedIndex only, so the effect restarts when the checked position moves
            // but not when just the viewport size changes.
            LaunchedEffect(checkedIndex) {
                if (checkedIndex < 0) return@LaunchedEffect
                // The scroll runs only after awaitLayout returns, so the offset is computed
                // against a list that has been laid out.
                listState.awaitLayout()
                listState.scrollToCheckedItem(checkedIndex, viewportHeightPx, leadingPaddingPx)
            }

            LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                // Each templateId must be unique across these flattened contents, because
                // LazyColumn rejects duplicate keys.
                val contents: List<UiTemplate> = flattenSectionContents(data)
                itemsIndexed(
                    items = contents,
                    key = { _, template -> template.templateId },
                ) { index, template ->
                    when (template) {
                        is BottomsheetSectionHeader -> {
                            DefaultBottomSheetInstallmentSectionHeader(header = template)
                        }

                        is CheckInstallmentItem -> {
                            // The impression log is keyed on templateId, so it is sent when the
                            // item enters composition and can be sent again after the item scrolls
                            // out and back in.
                            LaunchedEffect(template.templateId) {
                                // Only templates that also implement Loggable produce logs, and a
                                // null log list sends nothing.
                                if (template is Loggable) {
                                    template.loggingInfoList()?.let(onTrackEvent)
                                }
                            }
                            DefaultBottomSheetCheckInstallmentItem(
                                item = template,
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                ,
                            ) {
                                // Selection is reported before the click log. Closing the sheet is
                                // left to the caller.
                                onSelectInstallment(template)
                                if (template is Loggable) {
                                    template.clickLoggingInfo()?.let(onTrackEvent)
                                }
                            }
                        }

                        else -> {}
                    }
                }

                // The trailing spacer is appended after every template so the last row can scroll
                // above the sheet's bottom edge.
                item { BottomSheetItemBottomSpacer(40.dp) }
            }
        }
    }
}

/**
 * State 기반 오버로드 — [InstallmentSheetContent] 를 그대로 사용.
 */
@Composable
fun InstallmentListSheetContent(
    state: InstallmentSheetContent,
    listState: LazyListState,
    onDismissRequest: () -> Unit,
    onEvent: (MainEvent) -> Unit,
) {
    // The ratio is read from the sheet's extraInfo, and 0.5 is used when any step of that lookup
    // is missing or is not a Double.
    val sheetHeight: Float = state.sheetHeightRatio()
    // edge-to-edge 가 켜져 있으면 높이를 보정한다.
    val adjustedHeight: Float = if (PayboxClient.config.enablePayboxHandleEdgeToEdge()) edgeToEdgeHeight(sheetHeight) else sheetHeight

    Column(
        modifier = Modifier
            .fillMaxHeight(adjustedHeight)
            .background(DefaultColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header comes from the state as it is, with no lookup in this function.
        state.header?.let { header ->
            DefaultBottomSheetInstallmentHeader(
                header = header,
                onDismissRequest = { onDismissRequest() },
            )
        }

        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            val density: Density = LocalDensity.current
            val viewportHeightPx: Float = with(density) { maxHeight.toPx() }
            val leadingPaddingPx: Float = with(density) { 40.dp.toPx() }

            // The index is taken from the same state.contents list the LazyColumn renders, so it
            // lines up with the item position.
            val checkedIndex: Int =
                state.contents.indexOfFirst { it is CheckInstallmentItem && it.isChecked == true }

            LaunchedEffect(checkedIndex) {
                if (checkedIndex < 0) return@LaunchedEffect
                listState.awaitLayout()
                listState.scrollToCheckedItem(checkedIndex, viewportHeightPx, leadingPaddingPx)
            }

            LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                // The index parameter is unused here, and items are keyed by templateId as in the
                // other overload.
                itemsIndexed(
                    items = state.contents,
                    key = { _, template -> template.templateId },
                ) { _, template ->
                    when (template) {
                        is BottomsheetSectionHeader -> {
                            DefaultBottomSheetInstallmentSectionHeader(header = template)
                        }

                        is CheckInstallmentItem -> {
                            LaunchedEffect(template.templateId) {
                                if (template is Loggable) {
                                    // Impressions are sent as MainEvent.SendClickLog, the same
                                    // event type that is used for clicks below.
                                    template.loggingInfoList()?.let { onEvent(MainEvent.SendClickLog(it)) }
                                }
                            }
                            DefaultBottomSheetCheckInstallmentItem(
                                item = template,
                                modifier = Modifier.fillMaxWidth(),
                            ) { selected ->
                                onEvent(MainEvent.SelectPaymethodFromInstallmentList(selected))
                                // The selection event carries the selected value passed in by the
                                // item composable, while the click log is taken from the template.
                                // The order is selection, then log, then dismiss.
                                if (template is Loggable) {
                                    template.clickLoggingInfo()?.let { onEvent(MainEvent.SendClickLog(it)) }
                                }
                                // This overload closes the sheet itself after every selection,
                                // unlike the data-based overload.
                                onDismissRequest()
                            }
                        }

                        else -> {}
                    }
                }

                // The trailing 40dp spacer is added after all templates, matching the leading
                // padding passed to the scroll.
                item { BottomSheetItemBottomSpacer(40.dp) }
            }
        }
    }
}

/** bottomSheet 의 uiInfo.heightRatio 를 읽는다. 없으면 0.5. */
private fun InstallmentSheetContent.sheetHeightRatio(): Float = sheet
    ?.extraInfo
    ?.get("uiInfo")
    .let { it as? Map<*, *> }
    ?.get("heightRatio")
    ?.let { it as? Double }
    ?.toFloat() ?: 0.5f
