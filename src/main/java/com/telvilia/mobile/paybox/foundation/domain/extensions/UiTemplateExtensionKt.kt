/*
 * Helpers for checkout template models. They pull click or impression logging entries out of a
 * Loggable, test whether a template is the one chosen for a section, and convert between
 * installment item types. They also return copies of check-list, check-text, dropdown-info and
 * section models with one child swapped by templateId. Each helper builds new objects with copy
 * instead of mutating the receiver, so the helpers can be used in any order.
 */
package com.telvilia.mobile.paybox.foundation.domain.extensions

import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentAdditionalItem
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.DropdownInfo
import com.telvilia.mobile.paybox.foundation.domain.model.InstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.Loggable
import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.model.PaymethodSelection
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.SubDropdownSelection
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

/**
 * 로깅 가능한 항목에서 클릭 로깅 정보를 추출합니다.
 */
fun Loggable.getClickLoggingInfo(): List<LoggingInfo> {
    // Collects entries from each Loggable returned by findLoggable and keeps those whose mandatory
    // map has logType "click". A null loggingInfo adds nothing, and a null mandatory map drops the
    // entry.
    return findLoggable().flatMap {
        it.loggingInfo.orEmpty()
    }.filter { info ->
        info.mandatory?.get("logType") == "click"
    }
}

/**
 * 로깅 가능한 항목에서 노출 및 페이지 로깅 정보를 추출합니다.
 */
fun Loggable.getImpressionLoggingInfo(): List<LoggingInfo> {
    // Gathers the same way as the click variant but keeps logType "impression" or "page". An entry
    // with any other or missing logType is dropped by both functions.
    return findLoggable().flatMap {
        it.loggingInfo.orEmpty()
    }.filter { info ->
        info.mandatory?.get("logType") in setOf("impression", "page")
    }
}

fun UiTemplate.isSelectedInSection(selection: PaymethodSelection?, section: Section): Boolean {
    // A section absent from selections gives null, which equals only a null templateId. A null
    // selection is always false.
    return selection != null && selection.selections[section.sectionId] == this.templateId
}

/**
 * A null checked keeps the current state; for example, checked=null with isChecked=true stays
 * true.
 */
fun CheckInstallmentItem.toCarouselInstallmentAdditionalItem(checked: Boolean?): CarouselInstallmentAdditionalItem =
    CarouselInstallmentAdditionalItem(
        templateId = templateId,
        style = style,
        isVisible = isVisible,
        code = code,
        isChecked = checked ?: isChecked,
        isEnabled = isEnabled,
        text = text,
        subText = subText,
        badge = badge,
        extraInfo = extraInfo,
        invisibleTemplateIds = invisibleTemplateIds,
    )

/**
 * Carries the additional item's fields into the main carousel type, with the checked state copied
 * unchanged.
 */
fun CarouselInstallmentAdditionalItem.toCarouselInstallmentItem(): CarouselInstallmentItem =
    CarouselInstallmentItem(
        templateId = this.templateId,
        style = this.style,
        isVisible = this.isVisible,
        isEnabled = this.isEnabled,
        isChecked = this.isChecked,
        text = this.text,
        extraInfo = this.extraInfo,
        subText = this.subText,
        code = this.code,
        loggingInfo = this.loggingInfo,
        badge = this.badge,
        invisibleTemplateIds = this.invisibleTemplateIds
    )

/**
 * Makes the given item the chosen one in the carousel and mirrors that choice by code in the
 * bottom sheet.
 */
fun CheckListItem.replaceCarouselInstallmentItem(carouselInstallmentItem: InstallmentItem): CheckListItem {
    val code = carouselInstallmentItem.code
    // A null carousel stays null.
    val changedCarousel = carousel?.let { carousel ->
        carousel.copy(
            items = carousel.items.map { innerItem ->
                when (innerItem.templateId == carouselInstallmentItem.templateId) {
                    // The passed item is inserted as given, keeping its own isChecked. Every other
                    // carousel item is unchecked.
                    true -> carouselInstallmentItem
                    else -> innerItem.withChecked(checked = false)
                }
            })
    }
    val changeCarouselMoreBottomSheet = carouselMoreBottomSheet?.let {
        it.copy(sections = it.sections.map { section ->
            section.copy(
                content = section.content.map { uiTemplate ->
                    if (uiTemplate is InstallmentItem) {
                        // Here items are matched by code, not templateId: each one whose code
                        // equals the new code is checked and the rest unchecked. Non-installment
                        // templates pass through unchanged.
                        uiTemplate.withCheckedByCode(code)
                    } else uiTemplate
                })
        })
    }

    // A null bottom sheet stays null.
    return copy(
        carousel = changedCarousel,
        carouselMoreBottomSheet = changeCarouselMoreBottomSheet
    )
}

/**
 * Swaps in the dropdown with the matching templateId and keeps list order. If nothing matches, the
 * content is unchanged, and a null list stays null.
 */
fun CheckListItem.replaceDropdownInCheckListItem(dropdown: Dropdown): CheckListItem {
    return copy(dropdowns = dropdowns?.map { d ->
        if (d.templateId == dropdown.templateId) dropdown else d
    })
}

/**
 * Same templateId swap for a check-text item.
 */
fun CheckTextItem.replaceDropdownInCheckTextItem(dropdown: Dropdown): CheckTextItem {
    return copy(dropdowns = dropdowns?.map { d ->
        if (d.templateId == dropdown.templateId) dropdown else d
    })
}

/**
 * Same templateId swap inside dropdown info.
 */
fun DropdownInfo.replaceDropdownInDropdownInfo(dropdown: Dropdown): DropdownInfo {
    return copy(dropdowns = dropdowns?.map { d ->
        if (d.templateId == dropdown.templateId) dropdown else d
    })
}

/**
 * On the parent dropdown, sets selection to parentSelection and replaces the option with the same
 * code. For example, options A,B with an update whose code is B gives A and the new B.
 */
fun CheckTextItem.applySubDropdownSelection(update: SubDropdownSelection): CheckTextItem {
    return copy(
        dropdowns = dropdowns?.map { dropdown ->
            if (dropdown.templateId == update.parentDropdown.templateId) dropdown.copy(
                selection = update.parentSelection,
                selections = dropdown.selections?.map { selection ->
                    if (selection.code == update.parentSelection.code) update.parentSelection else selection
                }
            )
            else dropdown
        }
    )
}

/**
 * Every item sharing the template's templateId is replaced, and order is kept.
 */
fun Section.replaceTemplateInSection(template: UiTemplate): Section {
    return this.copy(content = content.map {
        if (it.templateId == template.templateId) template
        else it
    })
}
