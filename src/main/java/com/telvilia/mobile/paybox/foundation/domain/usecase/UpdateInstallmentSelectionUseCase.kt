/*
 * Rebuilds a PayboxHome immutably after an installment option is picked, copying only the section
 * and the CheckListItem that match the given ids. Inside that item, the carousel is rewritten for
 * one of two layouts: one ending in an "all" item, and one with exactly two items whose last has a
 * link. The bottom sheet's InstallmentItem entries are rechecked against the same code. Everything
 * else is returned as the same instances.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.extensions.withCheckedByCode
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentAdditionalItem
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselInstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.CheckListItem
import com.telvilia.mobile.paybox.foundation.domain.model.InstallmentItem
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

/**
 * 할부 선택 변경 시 [PayboxHome] 섹션 데이터를 갱신합니다.
 *
 * 선택된 할부 옵션 정보를 반영하여 전체 페이박스 홈 구조를 업데이트하고,
 * 내부 하위 항목(CarouselMoreBottomSheet 등)의 체크 상태도 갱신합니다.
 */
class UpdateInstallmentSelectionUseCase {

    // 더보기 바텀시트의 할부 항목들을 선택된 코드 기준으로 체크 상태를 갱신
    private fun buildMoreBottomSheet(
        item: CheckListItem,
        added: CarouselInstallmentAdditionalItem,
    ): CarouselMoreBottomSheet? {
        // With no bottom sheet the result is null, so the item's bottom sheet stays null after the
        // copy.
        val bottomSheet = item.carouselMoreBottomSheet ?: return null
        val sections = bottomSheet.sections.map { section ->
            val content = section.content.map { element ->
                if (element is InstallmentItem) element.withCheckedByCode(added.code) ?: element
                else element
            }
            section.copy(content = content)
        }

        return bottomSheet.copy(sections = sections)
    }

    fun updateInstallmentSelection(
        prev: PayboxHome,
        sectionId: String?,
        templateId: String?,
        added: CarouselInstallmentAdditionalItem
    ): PayboxHome {
        // The comparison uses ==, so a null sectionId matches sections whose id is null. A null
        // sections list stays null.
        val updatedSections = prev.sections?.map { section ->
            if (section.sectionId == sectionId) {
                section.copy(
                    content = section.content.map { content ->
                        updateTemplate(content, templateId, added)
                    }
                )
            } else {
                section
            }
        }
        return prev.copy(sections = updatedSections)
    }

    private fun updateTemplate(
        content: UiTemplate,
        templateId: String?,
        added: CarouselInstallmentAdditionalItem
    ): UiTemplate {
        // As with sections, a null templateId matches templates whose id is null.
        val isTarget = content.templateId == templateId && content is CheckListItem
        if (!isTarget) return content
        val carousel = content.carousel ?: return content
        // 마지막 항목이 "all" 코드인 전체 보기 항목인지 확인
        val allInstallment =
            (carousel.items.lastOrNull() as? CarouselInstallmentItem)?.takeIf { it.code == "all" }
        if (allInstallment != null) {
            // Example: items 3, 6, all with added code 12 become 3 and 6 unchecked, then 12
            // appended, then all. With added code 6, the 6 item is checked and nothing is
            // appended. Items that are not CarouselInstallmentItem are dropped by the filter.
            val dropped = carousel.items.dropLast(1)
            val items = dropped
                .filterIsInstance<CarouselInstallmentItem>()
                .fold(emptyList<InstallmentItem>() to false) { (acc, found), item ->
                    val nowSelected = item.code == added.code
                    (acc + item.copy(isChecked = nowSelected)) to (found || nowSelected)
                }
                .let { (acc, found) -> if (!found) acc + added else acc }
            val newItems = items + allInstallment
            val moreBottomSheet = buildMoreBottomSheet(
                item = content,
                added = added,
            )
            return content.copy(
                carousel = carousel.copy(items = newItems),
                carouselMoreBottomSheet = moreBottomSheet
            )
        } else if (carousel.items.size == 2 && carousel.items.last().link != null) {
            val freeItem = carousel.items[0]
            val allButtonItem = carousel.items[1]
            val newItems: List<InstallmentItem> = listOfNotNull(
                (freeItem as? CarouselInstallmentItem)?.copy(
                    showMinMonthMessage = null,
                    isChecked = true,
                    code = added.code,
                    invisibleTemplateIds = added.invisibleTemplateIds,
                    text = added.text,
                    subText = added.subText
                ),
                (allButtonItem as? CarouselInstallmentItem)?.copy(
                    isChecked = false,
                    showTooltip = !(added.code == (allButtonItem as CarouselInstallmentItem).code)
                )
            )
            val moreBottomSheet = buildMoreBottomSheet(
                item = content,
                added = added,
            )
            return content.copy(
                carousel = carousel.copy(items = newItems),
                carouselMoreBottomSheet = moreBottomSheet
            )
        }
        // Carousels matching neither layout are left unchanged, including their bottom sheet.
        return content
    }
}
