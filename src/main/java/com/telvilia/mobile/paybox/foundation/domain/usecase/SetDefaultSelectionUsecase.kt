/*
 * Chooses a default option for one section and records its templateId in
 * PaymethodSelection.selections under the sectionId. applyDefaultSelection walks section.content
 * in order and returns as soon as a rule decides the result. A disabled SectionTitle leaves the
 * selection unchanged. With overwriteIfExists, an option already selected for the section is kept.
 * Otherwise the first option that is checked and not disabled wins.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.model.Checkable
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SectionTitle
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

class SetDefaultSelectionUsecase {
    private fun isSelectableTitle(checkable: Checkable) : Boolean {
        // SectionTitle의 isSelectable 속성이 true인지 확인한다.
        return (checkable as? SectionTitle)?.isSelectable == true
    }
    fun applyDefaultSelection(
        section: Section,
        selection: PaymethodSelection,
        overwriteIfExists: Boolean = true
    ): PaymethodSelection {
        // If nothing returns early, the first enabled non-title Checkable is chosen before any
        // selectable title. For example, content [selectable title A, enabled B, C] with nothing
        // checked yields B.
        var firstEnabledOption: UiTemplate? = null
        var firstSelectedTitleOption: UiTemplate? = null

        for (option in section.content) {
            // 비활성화 SectionTitle이 있는 경우 기본 선택을 하지 않는다.
            if (option is SectionTitle && option.isEnabled == false) {
                // This applies only if no earlier option already returned, so a checked option
                // placed before the disabled title still wins.
                return selection
            }

            if (option is Checkable) {
                // 이미 선택되어있는 경우 아무작업도 하지 않는다.
                if (overwriteIfExists && selection.selections[section.sectionId] == option.templateId) {
                    return selection
                }

                // isChecked 가 true이고 isEnabled 가 false가 아닌 경우 해당 항목을 선택한다.
                if (option.isChecked == true && option.isEnabled != false) {
                    return selection.copy(
                        selections = selection.selections + (section.sectionId to option.templateId)
                    )
                }
                else if (option is SectionTitle) {
                    if (isSelectableTitle(option)) {
                        // There is no null check here, so the last selectable title is remembered:
                        // titles T1 and T2 with no enabled items yield T2.
                        firstSelectedTitleOption = option
                    }
                } else {
                    if (option.isEnabled != false && firstEnabledOption == null) {
                        firstEnabledOption = option
                    }
                }
            }
        }

        val firstOption = firstEnabledOption ?: firstSelectedTitleOption

        return firstOption?.let { item ->
            selection.copy(
                selections = selection.selections + (section.sectionId to item.templateId)
            )
        } ?: selection // 기본선택항목이 없는 경우 그대로 넘김
    }

}
