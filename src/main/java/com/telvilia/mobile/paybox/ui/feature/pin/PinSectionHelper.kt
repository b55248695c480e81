/*
 * Turns server-driven PIN page sections into the shape the screen needs. It reads keypad values
 * out of the loosely typed response map, fills PinKeypad templates with the keypad image and a
 * 12-cell grid, and merges a new page response into the current sections. It also switches
 * PopupView visibility on or off. Every transform goes through mapSectionContents, which copies
 * each Section with its content mapped one template at a time, so section order and templates that
 * don't match stay as they are. The biometric-failure popup is built through the buildPopupView
 * DSL. The object holds no state, and every function returns new lists.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.paybox.foundation.domain.model.CheckRichTextView
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCell
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadCellType
import com.telvilia.mobile.paybox.foundation.domain.model.KeypadNumber
import com.telvilia.mobile.paybox.foundation.domain.model.Link
import com.telvilia.mobile.paybox.foundation.domain.model.PinAuthContent
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypad
import com.telvilia.mobile.paybox.foundation.domain.model.PinKeypadButton
import com.telvilia.mobile.paybox.foundation.domain.model.PinPageResponse
import com.telvilia.mobile.paybox.foundation.domain.model.PopupView
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.ui.R

/**
 * PIN 화면 Section 데이터 처리 Helper
 */
object PinSectionHelper {

    /** 팝업 닫기 액션 deeplink */
    const val ACTION_CLOSE_POPUP = "coupangpay://closePopup"
    /** 다음 URL 열기 액션 deeplink */
    const val ACTION_OPEN_NEXT_URL = "coupangpay://openNextUrl"
    /** 다음 URL 쿼리 파라미터 키 */
    const val QUERY_NEXT_URL = "nextUrl"

    // =========================================================================
    // Public API — Keypad Info 추출
    // =========================================================================

    /** 응답 map에서 keypadInfo 추출 */
    private fun getKeypadInfo(map: Map<String, Any?>?): Map<String, Any?>? =
        map?.get("keypadInfo") as? Map<String, Any?>

    /** keypadInfo에서 numberKeypadToken 추출 */
    fun getNumberKeypadToken(map: Map<String, Any?>?): String? =
        getKeypadInfo(map)?.get("numberKeypadToken") as? String

    /** keypadInfo에서 voiceOverKeypadOn 플래그 추출 */
    fun getVoiceOverKeypadOn(map: Map<String, Any?>?): Boolean? =
        getKeypadInfo(map)?.get("voiceOverKeypadOn") as? Boolean

    // =========================================================================
    // Public API — Section 변환/병합
    // =========================================================================

    /** PinAuthContent → PinPageResponse 변환 */
    fun toPinPageResponse(content: PinAuthContent): PinPageResponse {
        // When extraInfo has no keypadInfo map or no keypadNumbers list, mergeKeypadData hands the
        // sections back untouched, so the keypad template stays exactly as the response sent it.
        val mergedSections = mergeKeypadData(content.sections, content.extraInfo)
        return PinPageResponse(mergedSections, content.extraInfo)
    }

    /**
     * 기존 Section과 새 응답 Section을 병합합니다.
     *
     * - 새 응답에 keypad가 있고 keypadNumbers도 있으면 keypad 데이터 병합
     * - 새 응답에 keypad가 있지만 keypadNumbers가 없으면 기존 keypad로 교체
     * - 새 응답에 keypad가 없으면 기존 keypad Section을 뒤에 추가
     */
    fun mergeSections(
        currentSections: List<Section>,
        newSections: List<Section>,
        pageMap: Map<String, Any?>?
    ): List<Section> {
        // The inner lambda names its parameter it2 so it does not shadow the section's it.
        val newHasKeypad = newSections.any {
            it.content.any { it2 -> it2 is PinKeypad }
        }
        // A null page map, a missing keypadInfo, or a keypadInfo that is not a map all give false.
        // The check is on the key only: if keypadNumbers is present but not a list,
        // mergeKeypadData later returns newSections unchanged.
        val hasKeypad = getKeypadInfo(pageMap)?.containsKey("keypadNumbers") == true

        // Three cases follow. A keypad with numbers is rebuilt from the new data. A keypad without
        // numbers reuses the current keypad. No keypad in the new sections carries the old keypad
        // section over.
        return when {
            newHasKeypad && hasKeypad -> {
                mergeKeypadData(newSections, pageMap)
            }
            newHasKeypad -> {
                // Only the first PinKeypad across all current sections is reused. If there is
                // none, keepKeypad leaves the new response's keypad in place.
                val existingKeypad = currentSections
                    .flatMap { it.content }
                    .filterIsInstance<PinKeypad>()
                    .firstOrNull()
                mapSectionContents(newSections) { template ->
                    keepKeypad(existingKeypad, template)
                }
            }
            else -> {
                val existingSection = currentSections.firstOrNull { section ->
                    section.content.any { it is PinKeypad }
                }
                // The whole first section holding a keypad is appended after the new sections,
                // together with any other templates it contains. If no current section has a
                // keypad, the result is just newSections.
                newSections + listOfNotNull(existingSection)
            }
        }
    }

    /** API 응답의 keypadInfo를 기존 keypad 템플릿에 병합 */
    fun mergeKeypadData(
        sections: List<Section>,
        pageMap: Map<String, Any?>?
    ): List<Section> {
        val keypadInfo = getKeypadInfo(pageMap) ?: return sections
        val keypadNumbers = keypadInfo["keypadNumbers"] as? List<Map<String, Any?>> ?: return sections
        // The data-URI prefix is stripped so only raw base64 remains. A missing image becomes an
        // empty string, which still replaces the template's existing image in applyKeypadData.
        val base64Image = (keypadInfo["base64KeypadImage"] as? String)
            ?.removePrefix("data:image/png;base64,") ?: ""

        // Sorting by order makes list index match grid position in buildKeypadCells. Cells 0–8
        // take numbers[0..8] and cell 10 takes numbers[10], while numbers[9] is not placed because
        // cell 9 is the empty cell.
        val numbers = keypadNumbers.map { KeypadNumber.fromMap(it) }.sortedBy { it.order }

        return mapSectionContents(sections) { template ->
            applyKeypadData(base64Image, numbers, template)
        }
    }

    /**
     * 팝업 visible 토글: templateId와 일치하는 PopupView만 변환
     */
    fun List<Section>.updatePopupVisibility(
        templateId: String,
        visible: Boolean
    ): List<Section> {
        // Matching is by templateId, so several PopupViews sharing one id all get the same
        // visibility.
        return mapSectionContents(this) { template ->
            setPopupVisibility(templateId, visible, template)
        }
    }

    /** 모든 visible PopupView를 닫기 */
    fun List<Section>.hideVisiblePopups(): List<Section> {
        // Popups whose isVisible is false or null are returned as the same instance.
        return mapSectionContents(this) { template ->
            hidePopupView(template)
        }
    }

    // =========================================================================
    // Popup Builders
    // =========================================================================

    /** 생체인증 실패 안내 팝업 생성 */
    fun createBiometricFailPopup(context: Context, nextUrl: String): PopupView {
        // The target becomes ACTION_OPEN_NEXT_URL followed by ?nextUrl= and the encoded URL. The
        // popup button and the popup's own link both use this target.
        val fallbackLink = buildOpenNextUrlLink(nextUrl)
        // This id belongs to the popup itself; the title, body and button get their own ids in
        // buildBiometricFailPopup.
        return buildPopupView("biometric_fail_popupview") {
            buildBiometricFailPopup(context, fallbackLink, this)
        }
    }

    // =========================================================================
    // Section Content Helpers
    // =========================================================================

    /** 모든 Section의 content 템플릿을 변환 */
    private fun mapSectionContents(
        sections: List<Section>,
        transform: (UiTemplate) -> UiTemplate
    ): List<Section> {
        // Every Section is copied even when no template changes, so callers always receive new
        // Section instances.
        return sections.map { section ->
            val newContent = section.content.map { transform(it) }
            section.copy(content = newContent)
        }
    }

    /** 모든 Section에서 CheckRichTextView 수집 -> 체크 상태 맵 반환 */
    fun collectCheckRichTextStates(sections: List<Section>): Map<String, Boolean> {
        // associate keeps the last entry when templateIds repeat. A null isChecked counts as
        // unchecked.
        return sections
            .flatMap { it.content }
            .filterIsInstance<CheckRichTextView>()
            .associate { it.templateId to (it.isChecked == true) }
    }

    // =========================================================================
    // Keypad Cell Builders (Private)
    // =========================================================================

    /** keypad 데이터를 PinKeypad에 적용 */
    private fun applyKeypadData(
        base64Image: String,
        numbers: List<KeypadNumber>,
        template: UiTemplate
    ): UiTemplate = when (template) {
        is PinKeypad -> template.copy(
            base64KeypadImage = base64Image,
            keypadCells = buildKeypadCells(numbers, template.deleteButton)
        )
        else -> template
    }

    /**
     * 4x3 키패드 그리드 셀 생성
     *
     * 레이아웃: [0-8] 숫자 + [9] empty + [10] 숫자 + [11] 백스페이스
     */
    private fun buildKeypadCells(
        numbers: List<KeypadNumber>,
        deleteButton: PinKeypadButton?
    ): List<KeypadCell> {
        // The cells are in row-major order for a 4-row by 3-column grid. Rows one to three hold
        // cells 0–8, and the bottom row is empty, a number, then backspace. If numbers is short,
        // getOrNull yields NUMBER cells whose hash and original values are null.
        return (0..11).map { index ->
            when (index) {
                in 0..8 -> createNumberCell(numbers.getOrNull(index), index)
                // Non-number cells use position -1, while number cells use their grid index as
                // position.
                9 -> KeypadCell(type = KeypadCellType.EMPTY, position = -1)
                // The arguments to KeypadCell in createNumberCell are positional, so they must
                // follow the constructor's parameter order.
                10 -> createNumberCell(numbers.getOrNull(10), index)
                else -> KeypadCell(
                    type = KeypadCellType.BACKSPACE, position = -1,
                    textForVoiceKeypad = deleteButton?.textForVoiceKeypad,
                    icon = deleteButton?.icon
                )
            }
        }
    }

    /** KeypadNumber로부터 NUMBER 셀 생성 */
    private fun createNumberCell(number: KeypadNumber?, index: Int) = KeypadCell(
        number?.hashNumber,
        KeypadCellType.NUMBER,
        index,
        number?.originalNumber
    )

    // =========================================================================
    // Popup Content Builders (Private)
    // =========================================================================

    /** 생체인증 실패 팝업 전체 구성 */
    private fun buildBiometricFailPopup(context: Context, fallbackLink: Link, builder: PopupViewScope) {
        // The popup is built in this order: title rich text, body section, confirm button, then
        // the popup-level link. The button and the popup share fallbackLink.
        builder.setRichText(
            templateId = "biometric_fail_popupview_title_rich_text",
            block = { buildBiometricFailTitle(context, this) }
        )
        builder.addSection(
            templateId = "biometric_fail_popupview_content_rich_text",
            block = { buildBiometricFailBody(context, this) }
        )
        builder.addButton(
            templateId = "biometric_fail_popupview_close_button",
            text = context.getString(R.string.paybox_confirm),
            link = fallbackLink
        )
        builder.setLink(fallbackLink)
    }

    private fun buildOpenNextUrlLink(nextUrl: String): Link {
        // Uri.encode escapes characters such as ?, & and =, so the whole next URL survives as a
        // single query value inside the deeplink.
        val encoded = Uri.encode(nextUrl)
        return Link(
            type = "APP",
            target = "$ACTION_OPEN_NEXT_URL?$QUERY_NEXT_URL=$encoded"
        )
    }

    private fun buildBiometricFailTitle(context: Context, builder: RichTextScope) {
        builder.addText(
            text = context.getString(R.string.paybox_biometric_activation_fail_popup_title),
            color = "#212B36", fontSize = 18, isBold = true
        )
    }

    private fun buildBiometricFailBody(context: Context, builder: RichTextScope) {
        builder.addText(
            text = context.getString(R.string.paybox_biometric_activation_fail_popup_desc),
            color = "#454F5B", fontSize = 14
        )
    }

    // =========================================================================
    // Template copy() Helpers
    // =========================================================================

    /** 기존 keypad가 있으면 새 응답의 PinKeypad를 기존 keypad로 교체 */
    private fun keepKeypad(existing: PinKeypad?, content: UiTemplate): UiTemplate = when (content) {
        is PinKeypad -> existing ?: content
        else -> content
    }

    /** templateId와 일치하는 PopupView의 isVisible 변환 (비매칭은 유지) */
    private fun setPopupVisibility(templateId: String, visible: Boolean, content: UiTemplate): UiTemplate = when (content) {
        is PopupView -> if (content.templateId == templateId) content.copy(isVisible = visible) else content
        else -> content
    }

    /** visible인 PopupView를 비활성화 */
    private fun hidePopupView(content: UiTemplate): UiTemplate = when (content) {
        is PopupView -> if (content.isVisible == true) content.copy(isVisible = false) else content
        else -> content
    }
}
