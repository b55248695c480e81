/*
 * Switches the selection to the given section by copying prev with its sectionId, then lets
 * applyDefaultSelection keep an existing choice or pick a default.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Section

class SelectSectionUsecase(private val setDefaultSelectionUsecase: SetDefaultSelectionUsecase) {
    fun selectSection(section: Section, prev: PaymethodSelection): PaymethodSelection {
        return setDefaultSelectionUsecase.applyDefaultSelection(
            section = section,
            selection = prev.copy(sectionId = section.sectionId)
        )
    }
}
