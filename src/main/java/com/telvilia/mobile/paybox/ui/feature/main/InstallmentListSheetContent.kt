/*
 * Renders a bottom sheet listing installment options from a list of templates, in two overloads:
 * one takes a CarouselMoreBottomSheet and reports selections and logging lists through plain
 * callbacks, the other takes InstallmentSheetContent and wraps them in MainEvent values. Both size
 * a Column to a height ratio, show an optional header that dismisses the sheet on click, and give
 * the remaining height to a LazyColumn bound to the caller's listState. On entering composition
 * each sends a sheet-level impression, and each check item sends its own when composed. Once
 * layout is ready, the first checked item is scrolled to the middle of the list viewport.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.getImpressionLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.BottomsheetSectionHeader
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Loggable
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.ui.components.DefaultBottomSheetCheckInstallmentItem
import com.telvilia.mobile.paybox.ui.components.DefaultBottomSheetInstallmentHeader
import com.telvilia.mobile.paybox.ui.components.DefaultBottomSheetInstallmentSectionHeader
import com.telvilia.mobile.paybox.ui.extension.applyModalTimingMinSize
import com.telvilia.mobile.paybox.ui.feature.main.state.InstallmentSheetContent
import com.telvilia.mobile.paybox.ui.theme.DefaultColor
import com.telvilia.mobile.paybox.ui.util.adjustHeightRatioExcludingStatusBar
import com.telvilia.mobile.paybox.ui.util.awaitLayoutReady
import com.telvilia.mobile.paybox.ui.util.getHeader
import com.telvilia.mobile.paybox.ui.util.getHeightRatio
import com.telvilia.mobile.paybox.ui.util.getTemplates
import com.telvilia.mobile.paybox.ui.util.scrollToItemCentered

/**
 * Selection and dismissal are left to the caller here: choosing an item calls onSelectInstallment
 * but does not close the sheet.
 */
@Composable
internal fun InstallmentListSheetContent(
    data: CarouselMoreBottomSheet,
    listState: LazyListState,
    // 헤더 클릭으로 닫을 때 호출
    onDismissRequest: () -> Unit,
    // 항목 선택 시 호출
    onSelectInstallment: (UiTemplate) -> Unit,
    onTrackEvent: (List<LoggingInfo>) -> Unit
) {
    // Keyed on Unit, so the sheet impression is sent once when this content enters composition,
    // not again on recomposition.
    LaunchedEffect(Unit) {
        onTrackEvent(data.getImpressionLoggingInfo())
    }

    // The height fraction comes from data.getHeightRatio(), applied to the max height the parent
    // offers.
    Column(
        modifier = Modifier
            .fillMaxHeight(data.getHeightRatio())
            .applyModalTimingMinSize()
            .background(DefaultColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When getHeader returns null no header is drawn and the weighted list area takes the
        // whole column.
        data.getHeader()?.let { header ->
            DefaultBottomSheetInstallmentHeader(
                header = header,
                onClick = { onDismissRequest() },
            )
        }

        // 헤더 아래 남은 높이를 리스트 영역이 차지
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Example: at density 2.5, a 400dp list area gives 1000px and the 40dp leading padding
            // gives 100px.
            val density = LocalDensity.current
            // 리스트 영역의 최대 높이를 Px 단위로 변환 (뷰포트 높이)
            val viewportHeightPx = with(density) { maxHeight.toPx() }
            // 선행 여백 40dp를 Px 단위로 변환
            val leadingPaddingPx = with(density) { 40.dp.toPx() }
            // The index counts every template, section headers and unrendered types included, so
            // it matches LazyColumn item indices only because the items below come from the same
            // getTemplates() list in the same order; [section header, item, checked item] gives 2,
            // and no checked item gives -1.
            val checkedIndex = data.getTemplates().indexOfFirst { it is CheckInstallmentItem && it.isChecked == true }
            // Keyed on the index, so a new checked position cancels a running scroll and starts
            // another; the pixel values used are those captured by the composition that launched
            // it.
            LaunchedEffect(checkedIndex) {
                // 선택 항목이 없으면 무동작
                if (checkedIndex < 0) return@LaunchedEffect
                // 레이아웃이 준비될 때까지 대기
                awaitLayoutReady(listState)
                // 선택 항목을 뷰포트 중앙으로 스크롤
                listState.scrollToItemCentered(
                    checkedIndex,
                    viewportHeightPx,
                    leadingPaddingPx,
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
            ) {
                // templateIds serve as item keys and must be unique within the list, since
                // LazyColumn rejects duplicate keys; stable keys also keep each row's state with
                // its template when the list changes.
                itemsIndexed(data.getTemplates(), key = { index, t -> t.templateId }) { _, template ->
                    when (template) {
                        is BottomsheetSectionHeader -> DefaultBottomSheetInstallmentSectionHeader(
                            header = template,
                        )

                        is CheckInstallmentItem -> {
                            val item: CheckInstallmentItem = template
                            // Runs once each time this row enters composition; in a LazyColumn
                            // rows are composed as they come near the viewport, so item
                            // impressions follow scrolling rather than the sheet opening.
                            LaunchedEffect(item.templateId) {
                                (template as? Loggable)?.getImpressionLoggingInfo()?.let { onTrackEvent(it) }
                            }
                            // A click reports the selection first and then the click log, when the
                            // template is Loggable.
                            DefaultBottomSheetCheckInstallmentItem(
                                item = item,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    onSelectInstallment(template)
                                    (template as? Loggable)?.getClickLoggingInfo()?.let { onTrackEvent(it) }
                                },
                            )
                        }

                        else -> {}
                    }
                }
                // Bottom white space
                item {
                    // Placed after all templates so it never shifts the indices used for
                    // centering.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}

// InstallmentSheetContent 상태를 받는 오버로드
@Composable
internal fun InstallmentListSheetContent(
    state: InstallmentSheetContent,
    listState: LazyListState,
    // 헤더 클릭 또는 항목 선택 후 닫을 때 호출
    onDismissRequest: () -> Unit,
    // 항목 선택 및 로그 이벤트 전달
    onEvent: (MainEvent) -> Unit,
) {
    val uiInfo = state.data?.extraInfo?.get("uiInfo") as? Map<String, Any>
    val composeInfo = uiInfo?.get("heightRatio")
    // Only a Double is accepted, so missing extraInfo, a missing uiInfo map or key, or a value of
    // another type such as an Int all fall back to 0.5 before the status bar adjustment.
    val raw = (composeInfo as? Double)?.toFloat() ?: 0.5f
    val heightRatio = adjustHeightRatioExcludingStatusBar(raw)

    // No sheet impression is sent while data is null; because the effect sits inside let, it
    // starts on the first composition where data is present.
    state.data?.let {
        LaunchedEffect(Unit) {
            onEvent(MainEvent.SendImpressionLog(it.getImpressionLoggingInfo()))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxHeight(heightRatio)
            .applyModalTimingMinSize()
            .background(DefaultColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        state.header?.let { header ->
            DefaultBottomSheetInstallmentHeader(
                header = header,
                onClick = { onDismissRequest() },
            )
        }

        // 헤더 아래 남은 높이를 리스트 영역이 차지
        BoxWithConstraints(modifier = Modifier.fillMaxWidth().weight(1f)) {
            val density = LocalDensity.current
            // 리스트 영역의 최대 높이를 Px 단위로 변환 (뷰포트 높이)
            val viewportHeightPx = with(density) { maxHeight.toPx() }
            // 선행 여백 40dp를 Px 단위로 변환
            val leadingPaddingPx = with(density) { 40.dp.toPx() }
            // Same alignment rule as the list below: both read collectContent(), which must give
            // the same templates in the same order for the index to point at the right row.
            val checkedIndex = state.collectContent().indexOfFirst { it is CheckInstallmentItem && it.isChecked == true }
            LaunchedEffect(checkedIndex) {
                // 선택 항목이 없으면 무동작
                if (checkedIndex < 0) return@LaunchedEffect
                // 레이아웃이 준비될 때까지 대기
                awaitLayoutReady(listState)
                // 선택 항목을 뷰포트 중앙으로 스크롤
                listState.scrollToItemCentered(
                    checkedIndex,
                    viewportHeightPx,
                    leadingPaddingPx,
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
            ) {
                itemsIndexed(state.collectContent(), key = { index, t -> t.templateId }) { _, template ->
                    when (template) {
                        is BottomsheetSectionHeader -> DefaultBottomSheetInstallmentSectionHeader(
                            header = template,
                        )

                        is CheckInstallmentItem -> {
                            val item: CheckInstallmentItem = template
                            // Keyed on templateId, so it runs once per composition of this row.
                            LaunchedEffect(item.templateId) {
                                (template as? Loggable)?.getImpressionLoggingInfo()?.let { onEvent(MainEvent.SendClickLog(it)) }
                            }
                            // Unlike the callback overload, a click sends the selection, then the
                            // click log if any, then closes the sheet, in that order.
                            DefaultBottomSheetCheckInstallmentItem(
                                item = item,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    onEvent(MainEvent.SelectPaymethodFromInstallmentList(it))
                                    (template as? Loggable)?.getClickLoggingInfo()?.let { onEvent(MainEvent.SendClickLog(it)) }
                                    onDismissRequest()
                                },
                            )
                        }

                        else -> {}
                    }
                }
                // Bottom white space
                item {
                    // Trailing space comes last, keeping template indices unchanged for the
                    // centering scroll.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }
}
