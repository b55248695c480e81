/*
 * Holds the latest header widget entity and announces header changes on a PublishProcessor, which
 * replays nothing to late subscribers. updateSections stores the entity and emits Available or
 * NotAvailable. applySelection rebuilds the entity with a chosen tab and emits only on change. An
 * entity that is not a ModularWidgetEntity is still emitted as Available but clears the stored
 * one. After that, selections do nothing and the position reads as 0.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.search

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchHeaderSectionsRepository
import com.telvilia.mobile.domain.search.presentation.viewstate.HeaderSectionState

import io.reactivex.rxjava3.processors.PublishProcessor

class SearchHeaderSectionsRepositoryImpl : SearchHeaderSectionsRepository {
    private var widgetEntity: ModularWidgetEntity? = null
    override val stateStream: PublishProcessor<HeaderSectionState> = PublishProcessor.create()
    override fun getSelectedTabPosition(): Int {
        // Reads only the first text-tab section. A missing entity, section, data or position
        // yields 0.
        widgetEntity?.sectionList?.filterIsInstance<ModularSectionVO.ModularTextTabSectionVO>()?.firstOrNull()?.data?.selectedTabPosition?.let { return it }
        return 0
    }

    override fun updateSections(entity: CommonListEntity?) {
        if (entity != null) {
            widgetEntity = entity as? ModularWidgetEntity
            stateStream.onNext(HeaderSectionState.Available(entity))
        } else {
            stateStream.onNext(HeaderSectionState.NotAvailable)
        }
    }

    override fun applySelection(id: String) {
        widgetEntity?.let { current ->
            val update = current.withSelectedTab(id)
            // With no sections, the same instance comes back and nothing is emitted. Otherwise the
            // state is re-sent only when the rebuilt entity compares unequal.
            if (update != widgetEntity) {
                widgetEntity = update
                stateStream.onNext(HeaderSectionState.Available(update))
            }
        }
    }

    // Rebuilds the entity with the remaining constructor arguments left at their defaults
    private fun ModularWidgetEntity.withSelectedTab(id: String) =
        sectionList?.takeIf { it.isNotEmpty() }?.let { sections: List<ModularSectionVO> ->
            val new = sections.map { section ->
                when (section) {
                    is ModularSectionVO.ModularTextTabSectionVO -> section.withSelectedTabSection(id)
                    else -> section
                }
            }
            ModularWidgetEntity(uniqueId, rawSectionList, new, resource, backgroundColor, events)
        } ?: this

    /**
     * Returns the last matching index, skipping null items, and 0 when nothing matches. For tabs
     * a, b, c, id c gives 2, while id x gives 0 and selects the first tab.
     */
    private fun findSelectedTabPosition(data: TextTabVO, id: String): Int {
        var selectedTabPosition = 0
        data.tabItems?.forEachIndexed { index, tabItem ->
            tabItem?.let {
                if (tabItem.id == id) {
                    selectedTabPosition = index
                }
            }
        }
        return selectedTabPosition
    }

    private fun ModularSectionVO.ModularTextTabSectionVO.withSelectedTabSection(id: String) =
        data?.let { tabSection: TextTabVO ->
            copy(data = TextTabVO().apply {
                component = tabSection.component
                backgroundColor = tabSection.backgroundColor
                disableAutoScrollToCenter = tabSection.disableAutoScrollToCenter
                itemTextColor = tabSection.itemTextColor
                logging = tabSection.logging
                paddingBottom = tabSection.paddingBottom
                paddingEnd = tabSection.paddingEnd
                paddingStart = tabSection.paddingStart
                paddingTop = tabSection.paddingTop
                rippleColor = tabSection.rippleColor
                scrollable = tabSection.scrollable
                selectedItemBackgroundColor = tabSection.selectedItemBackgroundColor
                selectedItemTextColor = tabSection.selectedItemTextColor
                tabItems = tabSection.tabItems
                selectedTabPosition = findSelectedTabPosition(tabSection, id)
            })
        } ?: this
}
