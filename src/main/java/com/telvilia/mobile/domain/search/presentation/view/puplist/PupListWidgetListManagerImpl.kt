/*
 * Turns the first and last entities reported below the pin into a text tab selection on the pin
 * widget controller. onWidgetVisible keeps the latest non-null entities and dispatches only when
 * one changes. dispatchTabSelection picks a tab from the primary entity's type. It then lets a
 * visible final lego product reselect by its nearest preceding header, falling back to lastTabId.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity
import com.telvilia.mobile.common.dto.widget.TextTabMatchedHeaderEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.search.presentation.view.puplist.pinwidget.PupListPinWidgetController

class PupListWidgetListManagerImpl(
    private val pinWidgetController: PupListPinWidgetController
) : PupListWidgetListManager {
    private var primaryEntity: CommonListEntity? = null
    private var secondaryEntity: CommonListEntity? = null
    /**
     * First tab id of the dynamic tab entity when it was last primary; used when no header
     * precedes a lego product.
     */
    private var lastTabId: String? = null

    private fun findPreviousTabId(itemList: List<CommonListEntity>, target: CommonListEntity?): String? {
        val dynamicTabIndex = itemList.indexOfFirst { it is DynamicTextTabEntity }
        val targetIndex = itemList.indexOf(target)
        // Null when the target is null or sits above the dynamic tab entity; otherwise the nearest
        // header above wins, so in [Dynamic, HeaderA, P1, P2, HeaderB, P3] P2 yields HeaderA's id
        // and P3 yields HeaderB's.
        return if (target != null && targetIndex >= dynamicTabIndex) {
            val headerEntityListReversed = itemList.subList(0, itemList.indexOf(target))
                .reversed()
            headerEntityListReversed.firstOrNull {
                it is TextTabMatchedHeaderEntity
            }.let { headerEntity ->
                (headerEntity as? TextTabMatchedHeaderEntity)?.id ?: lastTabId
            }
        } else {
            null
        }
    }

    private fun dispatchTabSelection(itemList: List<CommonListEntity>, primaryEntityChanged: Boolean) {
        primaryEntity?.let { primaryEntity ->
            when (primaryEntity) {
                is DynamicTextTabEntity -> {
                    // Selects the first tab and records its id, which may be null.
                    val defaultTab: TextTabItemVO? = primaryEntity.textTab?.tabItems?.getOrNull(0)
                    defaultTab?.id?.let { tabId -> pinWidgetController.selectTextTab(tabId) }
                    lastTabId = defaultTab?.id
                }
                is TextTabMatchedHeaderEntity -> {
                    primaryEntity.id?.let { tabId -> pinWidgetController.selectTextTab(tabId) }
                    // Exposure logging runs only when this header has just become primary, not
                    // when only the secondary entity changed.
                    if (primaryEntityChanged) {
                        ComponentLogFacade.sendExposureLogs(primaryEntity.loggingVO)
                        ComponentLogFacade.markLogUnsent(primaryEntity.loggingVO)
                    }
                    // Clears the flag set by PupListScrollControllerImpl when a tab click targeted
                    // this header.
                    primaryEntity.isFromTabClicking(false)
                }
                is LegoProductEntity -> {
                    val previousTabId = findPreviousTabId(itemList, primaryEntity)
                    previousTabId?.let { pinWidgetController.selectTextTab(it) }
                }
                else ->
                    null
            }
        }

        // 목록의 마지막 레고 상품이 보이면 그 레고를 기준으로 tab을 찾는다.
        secondaryEntity?.takeIf { it is LegoProductEntity && it == itemList.lastOrNull() }?.let { entity ->
            val previousTabId = findPreviousTabId(itemList, entity)
            // Issued after the primary case's selection, so it prevails when both apply.
            previousTabId?.let { pinWidgetController.selectTextTab(it) }
        }
    }

    override fun onWidgetVisible(
        widgetList: List<CommonListEntity>,
        primaryEntity: CommonListEntity?,
        secondaryEntity: CommonListEntity?
    ) {
        var primaryEntityChanged = false
        // The != check uses equals, so a new but equal entity counts as unchanged.
        if (primaryEntity != null && primaryEntity != this.primaryEntity) {
            this.primaryEntity = primaryEntity
            primaryEntityChanged = true
        }

        var secondaryEntityChanged = false
        if (secondaryEntity != null && secondaryEntity != this.secondaryEntity) {
            this.secondaryEntity = secondaryEntity
            secondaryEntityChanged = true
        }

        if (primaryEntityChanged || secondaryEntityChanged) {
            dispatchTabSelection(widgetList, primaryEntityChanged)
        }
    }
}
