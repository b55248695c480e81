/*
 * Renders one CheckTextItem of a payment section as a selectable row and turns each user action on
 * it into a MainEvent passed to onEvent, without holding or changing state itself. When the item
 * is already selected as it enters composition, it replays the toggle hints of each dropdown's
 * current choice. Dropdown changes, sub-dropdown picks and refreshes each build an updated item
 * and send it with the section, so the event handler owns the new template. Button clicks go
 * through handleRegistrationLink, which picks either a registration URL from the selected dropdown
 * entry or the button's own link. Refresh state, the second warning text and refresh requests look
 * only at the first dropdown.
 */
package com.telvilia.mobile.paybox.ui.mapper

import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.telvilia.mobile.paybox.foundation.domain.extensions.applySubDropdownSelection
import com.telvilia.mobile.paybox.foundation.domain.extensions.getClickLoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.extensions.replaceDropdownInCheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SubDropdownSelection
import com.telvilia.mobile.paybox.ui.components.DefaultCheckTextItem
import com.telvilia.mobile.paybox.ui.feature.main.MainEvent
import com.telvilia.mobile.paybox.ui.util.marginToPaddingValues

/**
 * CheckTextItem 렌더링
 */
@Composable
internal fun CheckTextItemRenderer(
    checkTextItem: CheckTextItem,
    selected: Boolean,
    section: Section,
    onEvent: (MainEvent) -> Unit,
) {
    // Template이 선택되었을 때만 dropdown togglePaymethods 전송
    // 선택되지 않은 card template의 dropdown은 togglePaymethods를 보내면 안 됨
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit runs once per entry into composition, so a later change of
        // selected does not rerun this block. Toggles are replayed only if the item was already
        // selected when it appeared. Inside the loop, the local selected shadows this parameter.
        if (selected) {
            // Template이 선택된 경우, selected가 있는 dropdown들에 대해 togglePaymethods 전송
            checkTextItem.dropdowns?.forEach { dropdown ->
                val selected = dropdown.selected
                // Nothing is sent for a dropdown with no current choice, for a choice with no
                // selectLink, or when parseTogglePaymethods returns null for that link.
                if (selected != null) {
                    // selected가 있는 경우
                    selected.selectLink?.let { selectLink ->
                        parseTogglePaymethods(selectLink)?.let { toggle ->
                            onEvent(
                                MainEvent.TogglePaymethods(
                                    visible = toggle.visible,
                                    invisible = toggle.invisible,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    // Only the first dropdown's selected entry decides this. With no dropdowns or no selection,
    // the value is false and the refresh control stays off.
    val shouldRefresh =
        checkTextItem.dropdowns
            ?.firstOrNull()
            ?.selected
            ?.isRefreshNeeded() ?: false

    // warningText always passes two entries: the item's own warning, then the warning of the first
    // dropdown's selection. Either may be null.
    DefaultCheckTextItem(
        modifier = Modifier.padding(checkTextItem.style?.margin.marginToPaddingValues()),
        isSelected = selected,
        isEnabled = checkTextItem.isEnabled,
        text = checkTextItem.text,
        dropdownInfo = checkTextItem.dropdowns,
        buttons = checkTextItem.buttons,
        onImpressionLog = {
            if (it.isNotEmpty()) {
                // Empty log lists are dropped here, so no empty impression event is sent.
                onEvent(MainEvent.SendImpressionLog(it))
            }
        },
        onClickLog = {
            if (it.isNotEmpty()) {
                // This uses the same empty check as impression logging. onCarouselClick below
                // forwards its value without any check.
                onEvent(MainEvent.SendClickLog(it))
            }
        },
        onButtonClick = { button ->
            // 등록 링크 처리
            handleRegistrationLink(
                link = button.link,
                dropdowns = checkTextItem.dropdowns,
                onRegistrationUrl = { registrationLink -> onEvent(MainEvent.HandleLink(registrationLink)) },
                onFallback = { onEvent(MainEvent.HandleLink(button.link)) }, // 폴백
            )
        },
        warningText =
            listOf(
                checkTextItem.warningText,
                checkTextItem.dropdowns
                    ?.firstOrNull()
                    ?.selected
                    ?.warningText,
            ),
        refresh = shouldRefresh,
        onRefresh = {
            // item에서 직접 dropdownInfo 가져오기
            val dropdownInfo = checkTextItem.dropdowns?.firstOrNull()
            val dropdown = dropdownInfo
            val selected = dropdownInfo?.selected
            if (dropdown != null && selected != null) {
                // carousel 포함한 CheckTextItem 생성 요청
                onEvent(
                    MainEvent.GetCardInstallmentsWithCarousel(
                        section = section,
                        selected = selected,
                        createTemplate = { newDropdown, carousel, moreBottomSheet ->
                            // CheckTextItem의 dropdown을 업데이트하여 반환
                            applySubDropdownSelection(
                                checkTextItem,
                                SubDropdownSelection(
                                    dropdown,
                                    selected.markRefreshDone().copy(subDropdown = newDropdown),
                                ),
                            )
                        },
                    ),
                )
            }
        },
        onCarouselClick = { logClickInfo ->
            onEvent(MainEvent.SendClickLog(logClickInfo))
        },
        onDropdownChanged = { dropdown ->
            // sub Dropdown 초기화
            val initializedDropdown = dropdown.initSubDropdown()
            // 선택된 항목의 selectLink 처리
            val selectedSelectLink = dropdown.selected?.selectLink
            val togglePaymethods = selectedSelectLink?.let { parseTogglePaymethods(it) }
            // dropdown을 포함한 템플릿 정의
            val updatedTemplate =
                replaceDropdownInCheckTextItem(
                    item = checkTextItem,
                    updatedDropdown = initializedDropdown,
                )
            onEvent(
                MainEvent.UpdatePaymethod(
                    section = section,
                    template = updatedTemplate,
                    toggleVisibles = togglePaymethods?.visible,
                    toggleInvisibles = togglePaymethods?.invisible,
                ),
            )
        },
        onSubDropdownSelected = { subDropdownSelected ->
            // 선택된 sub Dropdown을 반영한 템플릿으로 갱신
            val updatedCheckTextItem = applySubDropdownSelection(checkTextItem, subDropdownSelected)
            onEvent(
                MainEvent.UpdatePaymethod(
                    section = section,
                    template = updatedCheckTextItem,
                ),
            )
        },
        onItemClick = {
            onEvent(MainEvent.SelectTemplate(section, checkTextItem))
            // SelectTemplate 직후 클릭로그 전송
            onEvent(MainEvent.SendClickLog(getClickLoggingInfo(checkTextItem)))
        },
    )
}

/**
 * 링크의 extraInfo 쿼리가 "registrationUrl"이면 선택된 dropdown의 extraInfo에 있는 등록 URL로 이동하고,
 * 그 외의 경우나 등록 URL이 없으면 onFallback을 호출한다.
 */
fun handleRegistrationLink(
    link: Link?,
    dropdowns: List<Dropdown>?,
    onRegistrationUrl: (Link) -> Unit,
    onFallback: () -> Unit,
) {
    // A null link, a null url or a missing extraInfo query parameter all give null here, which
    // then leads to onFallback.
    val extraInfo = link?.url?.let { Uri.parse(it) }?.getQueryParameter("extraInfo")
    // Only an exact match continues. For example, a url whose query has extraInfo=registrationUrl
    // goes on, while extraInfo=other, or no query at all, falls back to the button link.
    if (extraInfo != "registrationUrl") {
        // The return keeps the registration lookup below from running for ordinary links.
        onFallback()
        return
    }
    // This takes the first dropdown that has a selection, which is not necessarily the first
    // dropdown. The as? cast turns a value that is not a String into null.
    val registrationUrl =
        dropdowns
            ?.firstOrNull { it.selected != null }
            ?.selected
            ?.extraInfo
            ?.get("registrationUrl") as? String
    // Both a missing key and an empty string fail this check.
    if (!registrationUrl.isNullOrEmpty()) {
        // The URL is wrapped as a WEB link and sent in place of the button's own link.
        onRegistrationUrl(Link("WEB", registrationUrl))
    } else {
        // This is reached when the extraInfo matched but no selected dropdown supplied a usable
        // registration URL.
        onFallback()
    }
}
