/*
 * Renders the payment sheet as a close icon, a scrolling list of payment-method templates and a
 * bottom strip of header templates from one section. PaymentContents looks up the selected
 * template from the selection across all sections and passes it to BottomSection. BottomSection
 * uses groupTemplates to split the headers: runs of several visible buttons are drawn side by side
 * by EqualHeightButtonRow, and everything else is drawn one by one. Every click, link and
 * impression leaves as a MainEvent through the single onEvent callback. Checkout data only exists
 * when getPayInfo finds an IPaymentMethod.
 */
package com.telvilia.mobile.paybox.ui.feature.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ShapeDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telvilia.mobile.paybox.foundation.domain.extensions.getImpressionLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.isSelectedInSection
import com.telvilia.mobile.paybox.foundation.domain.model.Button
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.Checkable
import com.telvilia.mobile.paybox.foundation.domain.model.IPaymentMethod
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.findSelectedTemplate
import com.telvilia.mobile.paybox.ui.R
import com.telvilia.mobile.paybox.ui.common.LazyListItemImpression
import com.telvilia.mobile.paybox.ui.components.DefaultButton
import com.telvilia.mobile.paybox.ui.feature.main.model.SectionUiModel
import com.telvilia.mobile.paybox.ui.mapper.handleRegistrationLink
import com.telvilia.mobile.paybox.ui.util.RecompositionCounter

/**
 * Serves as the requestPayload callback for handleRegistrationLink. It sends
 * RequestCheckoutPayload with fromButton = true only when getPayInfo returns data, so a null
 * template, a template that is not an IPaymentMethod, or a null findPayInfo result sends nothing.
 */
private fun requestCheckoutPayload(
    template: UiTemplate?,
    onEvent: (MainEvent) -> Unit
) {
    getPayInfo(template)?.let { data ->
        onEvent(MainEvent.RequestCheckoutPayload(data, fromButton = true))
    }
}

/**
 * Draws the header templates of sectionUiModel below the list, using the selected template for
 * button state and for pay data.
 */
@Composable
private fun ColumnScope.BottomSection(
    sectionUiModel: SectionUiModel?,
    selection: PaymethodSelection,
    selectedTemplate: UiTemplate?,
    onEvent: (MainEvent) -> Unit,
) {
    // A null model and a null headers list both end here with no output. An empty headers list
    // simply runs the loop zero times.
    if (sectionUiModel == null) {
        // 섹션 정보가 없으면 그릴 것이 없다.
        return
    }

    // 헤더 영역: 연속된 버튼은 묶어서 그리고, 나머지 템플릿은 RenderTemplate로 렌더링
    val headerTemplates = sectionUiModel.headers?.map { it.template } ?: return

    // For headers [Button A, Button B, Text, Button C] this yields Buttons([A, B]), Single(Text)
    // and Single(C). Only groups of two or more buttons go to the equal-height row.
    for (group in groupTemplates(headerTemplates)) {
        when (group) {
            is TemplateGroup.Buttons -> {
                EqualHeightButtonRow(
                    buttons = group.buttons,
                    selectedTemplate = selectedTemplate,
                    onEvent = onEvent,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                )
            }
            is TemplateGroup.Single -> {
                val template = group.template
                // A lone button is drawn directly, so it keeps its style margins and logging info.
                // Row buttons go through ButtonContent instead, which zeroes their vertical
                // margins. A click sends a selection log only when the selected template yields
                // pay info. A link click passes dropdowns only when the selection is a
                // CheckTextItem or a CheckListItem.
                if (template is Button) {
                    DefaultButton(
                        data = template,
                        mandatoryFilled = selectedTemplate.isMandatoryFilled(),
                        onImpression = { logs -> onEvent(MainEvent.SendImpressionLog(logs)) },
                        onClick = { logs ->
                            getPayInfo(selectedTemplate)?.let { data ->
                                onEvent(MainEvent.SendPaymentSelectionLog(logs, data))
                            }
                        },
                        onLinkClick = {
                            val dropdowns = when (selectedTemplate) {
                                is CheckTextItem -> selectedTemplate.dropdowns
                                is CheckListItem -> selectedTemplate.dropdowns
                                else -> null
                            }
                            handleRegistrationLink(
                                mainLink = template.link,
                                dropdowns = dropdowns,
                                onHandleLink = { onEvent(MainEvent.HandleLink(it)) },
                                requestPayload = { requestCheckoutPayload(selectedTemplate, onEvent) }
                            )
                        }
                    )
                } else {
                    // Selection state is computed against this section, while selectedPayTypeId
                    // comes from the selection's current section id.
                    RenderTemplate(
                        data = template,
                        isSelected = template.isSelectedInSection(
                            selection = selection,
                            section = sectionUiModel.section
                        ),
                        section = sectionUiModel.section,
                        selectedPayTypeId = selection.currentSectionId,
                        onEvent = onEvent
                    )
                    // The impression event is sent from the composable body itself, so it goes out
                    // on every composition of this branch rather than through
                    // LazyListItemImpression.
                    template.getImpressionLoggingInfo().takeIf { it.isNotEmpty() }?.let { logs ->
                        onEvent(MainEvent.SendImpressionLog(logs))
                    }
                }
            }
        }
    }
}

/**
 * weight(1f) lets the list take the height left in the parent Column, which keeps BottomSection
 * below it on screen.
 */
@Composable
private fun ColumnScope.PaymentMethods(
    listState: LazyListState,
    sections: List<SectionUiModel>,
    selection: PaymethodSelection,
    onEvent: (MainEvent) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f),
        state = listState,
    ) {
        // All sections feed one LazyColumn, so uniqueKey values must be unique across sections,
        // because Compose rejects duplicate item keys. Each section only contributes the templates
        // that getVisibleTemplates returns for the current section id.
        sections.forEach { uiModel ->
            val visibleTemplates = uiModel.getVisibleTemplates(selection.currentSectionId)
            items(
                items = visibleTemplates,
                key = { it.uniqueKey }
            ) { item ->
                val data = item.template

                RenderTemplate(
                    data = data,
                    isSelected = data.isSelectedInSection(
                        selection = selection,
                        section = uiModel.section
                    ),
                    section = uiModel.section,
                    selectedPayTypeId = selection.currentSectionId,
                    onEvent = onEvent
                )
                // The impression tracker is added only for templates that have logging info. It is
                // tied to listState by the same uniqueKey as the item and forwards its logs as
                // SendImpressionLog.
                data.getImpressionLoggingInfo().takeIf { it.isNotEmpty() }?.let {
                    LazyListItemImpression(
                        listState = listState,
                        key = item.uniqueKey,
                        onImpression = { onEvent(MainEvent.SendImpressionLog(it)) }
                    )
                }
            }
        }
    }
}

/**
 * Emits one section's templates as keyed items into an enclosing LazyListScope, with the same
 * per-item rendering and impression setup used in PaymentMethods.
 */
private fun LazyListScope.drawTemplates(
    templates: List<TemplateWithKey>,
    section: Section,
    selection: PaymethodSelection,
    listState: LazyListState,
    onEvent: (MainEvent) -> Unit
) {
    items(
        items = templates,
        key = { it.uniqueKey }
    ) { item ->
        val data = item.template

        RenderTemplate(
            data = data,
            isSelected = data.isSelectedInSection(
                selection = selection,
                section = section
            ),
            section = section,
            selectedPayTypeId = selection.currentSectionId,
            onEvent = onEvent
        )
        data.getImpressionLoggingInfo().takeIf { it.isNotEmpty() }?.let {
            LazyListItemImpression(
                listState = listState,
                key = item.uniqueKey,
                onImpression = { onEvent(MainEvent.SendImpressionLog(it)) }
            )
        }
    }
}

/**
 * Stacks the close icon, the weighted method list and the bottom section, in that order, in a
 * full-size Column.
 */
@Composable
fun PaymentContents(
    listState: LazyListState,
    sections: List<SectionUiModel>,
    sectionUiModel: SectionUiModel?,
    selection: PaymethodSelection,
    onEvent: (MainEvent) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The counter is remembered, so it survives recompositions, and the line below bumps it once
    // per execution of this body.
    val recompositionCount = remember { RecompositionCounter(0) }
    recompositionCount.count = recompositionCount.count + 1 // 재구성 시 카운트 증가

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Close 버튼
        Image(
            painter = painterResource(id = R.drawable.icon_close),
            contentDescription = null,
            modifier = Modifier
                .clip(ShapeDefaults.ExtraLarge)
                .clickable(onClick = onDismissRequest)
                .align(Alignment.End)
                .padding(vertical = 17.dp, horizontal = 18.dp)
                .size(20.dp),
        )

        // 결제수단 목록
        PaymentMethods(listState, sections, selection, onEvent)
        // The selected template is searched across every section, not only the section shown in
        // BottomSection.
        val sectionList = sections.map { it.section }
        val selectedTemplate = selection.findSelectedTemplate(sectionList)

        BottomSection(sectionUiModel, selection, selectedTemplate, onEvent)
    }
}

/**
 * Wraps DefaultButton for the equal-height row. Top and bottom margins are zeroed so that the row
 * controls vertical size. forcedHeight stays Unspecified during the measuring pass.
 */
@Composable
private fun ButtonContent(
    button: Button,
    selectedTemplate: UiTemplate?,
    onEvent: (MainEvent) -> Unit,
    forcedHeight: Dp = Dp.Unspecified
) {
    val buttonWithoutMargin = button.resetButtonMargin()
    DefaultButton(
        data = buttonWithoutMargin,
        mandatoryFilled = selectedTemplate.isMandatoryFilled(),
        onImpression = { logs -> onEvent(MainEvent.SendImpressionLog(logs)) },
        onClick = {
            getPayInfo(selectedTemplate)?.let { data ->
                onEvent(MainEvent.SendPaymentSelectionLog(it, data))
            }
        },
        onLinkClick = {
             val dropdowns = when (selectedTemplate) {
                is CheckTextItem -> selectedTemplate.dropdowns
                 is CheckListItem -> selectedTemplate.dropdowns
                 else -> null
            }
            handleRegistrationLink(
                mainLink = button.link,
                dropdowns = dropdowns,
                onHandleLink = { onEvent(MainEvent.HandleLink(it)) },
                requestPayload = { requestCheckoutPayload(selectedTemplate, onEvent) }
            )
        },
        forcedHeight = forcedHeight
    )
}

/**
 * Lays out buttons in one row with equal widths and a common height, using two subcomposition
 * passes.
 */
@Composable
private fun EqualHeightButtonRow(
    buttons: List<Button>,
    selectedTemplate: UiTemplate?,
    onEvent: (MainEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    val spacingPx = with(density) { 8.dp.roundToPx() }

    SubcomposeLayout(modifier = modifier) { constraints ->
        val totalGap = spacingPx * (buttons.size - 1)
        // Example: with maxWidth 1000 px, 3 buttons and 8 dp = 24 px, totalGap is 48 and
        // availableWidth is 952. Integer division then gives 317 px per button, and the 1 px
        // remainder is left unused.
        val availableWidth = constraints.maxWidth - totalGap
        val buttonWidth = availableWidth / buttons.size

        // Width is pinned to exactly buttonWidth, while the parent's height limits are kept.
        val looseConstraints = constraints.copy(
            minWidth = buttonWidth,
            maxWidth = buttonWidth
        )

        // 1차: 각 버튼을 그대로 그려 가장 높은 버튼의 높이를 구한다.
        val measurables = buttons.mapIndexed { index, button ->
            subcompose("measure_$index") {
                // The measuring copy drops loggingInfo, so only the placed copies carry logging
                // data. Only the first measurable of each subcomposition is used.
                ButtonContent(
                    button = button.copy(loggingInfo = null),
                    selectedTemplate = selectedTemplate,
                    onEvent = onEvent
                )
            }.first().measure(looseConstraints)
        }

        // maxOf throws on an empty list. groupTemplates only builds a Buttons group from two or
        // more buttons, so that case does not arise on this path.
        val maxHeight = measurables.maxOf { it.height }
        val maxHeightDp = with(density) { maxHeight.toDp() }

        // 2차: 모든 버튼을 가장 높은 높이에 맞춰 다시 그린다.
        val fixedMeasurables = buttons.mapIndexed { index, button ->
            subcompose("place_$index") {
                // Distinct "place_" slot ids keep these compositions apart from the "measure_"
                // ones. Each button is recomposed with the tallest height from the first pass.
                ButtonContent(
                    button = button,
                    selectedTemplate = selectedTemplate,
                    onEvent = onEvent,
                    forcedHeight = maxHeightDp
                )
            }.first().measure(looseConstraints)
        }

        // The height is taken again from the second pass, because a button could still measure
        // taller than forcedHeight.
        val finalHeight = fixedMeasurables.maxOf { it.height }

        layout(width = constraints.maxWidth, height = finalHeight) {
            var x = 0
            fixedMeasurables.forEach { placeable ->
                placeable.place(x, finalHeight - placeable.height)
                // Each step advances past the placed width plus one gap, so the last button ends
                // near maxWidth minus the division remainder.
                x += placeable.width + spacingPx
            }
        }
    }
}

/**
 * Yields null for a null template or a non-IPaymentMethod; otherwise it returns whatever
 * findPayInfo returns.
 */
private fun getPayInfo(template: UiTemplate?) = (template as? IPaymentMethod)?.findPayInfo()

/**
 * Null and non-Checkable templates count as not filled.
 */
private fun UiTemplate?.isMandatoryFilled(): Boolean {
    return (this as? Checkable)?.isMandatoryDataFilled() ?: false
}

/**
 * Only top and bottom margins become 0, and other margin fields are kept. A null style or a null
 * margin stays null.
 */
private fun Button.resetButtonMargin(): Button {
    return this.copy(
        style = this.style?.copy(
            margin = this.style?.margin?.copy(
                top = 0,
                bottom = 0
            )
        )
    )
}

// 연속된 버튼을 하나의 그룹으로 묶는다. 숨김 버튼은 건너뛴다.
private fun groupTemplates(templates: List<UiTemplate>): List<TemplateGroup> {
    // Buttons collect in pendingButtons until a non-button or the end of the list flushes them,
    // which preserves the original order.
    val result = mutableListOf<TemplateGroup>()
    val pendingButtons = mutableListOf<Button>()

    fun flushButtons() {
        when {
            // Two or more pending buttons form a row group, one pending button becomes Single, and
            // an empty buffer adds nothing.
            pendingButtons.size > 1 -> {
                result.add(TemplateGroup.Buttons(pendingButtons.toList()))
            }
            pendingButtons.size == 1 -> {
                result.add(TemplateGroup.Single(pendingButtons.first()))
            }
        }
        pendingButtons.clear()
    }

    templates.forEach { template ->
        when (template) {
            is Button -> {
                // Only isVisible == false hides a button, so null counts as visible. A hidden
                // button does not flush the buffer, so visible buttons on both sides of it end up
                // in one group.
                if (template.isVisible != false) {
                    pendingButtons.add(template)
                }
            }
            else -> {
                // Pending buttons are flushed first, so they appear before this template in the
                // result.
                flushButtons()
                result.add(TemplateGroup.Single(template))
            }
        }
    }

    // This flushes the buttons left at the end of the list, for example when the last header is a
    // button.
    flushButtons()

    return result
}
